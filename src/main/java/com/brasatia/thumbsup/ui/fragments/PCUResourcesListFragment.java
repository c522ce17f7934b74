/*
 * Shows a fixed list of resource entries from a string array and opens a different screen for each
 * row. Row 0 pushes the glossary list into the same pane. Rows 1 and 2 show a PCUBookletFragment
 * in the detail pane, told what to show by its "contentType" argument. Every child fragment is
 * created lazily on first use and then reused. The view is inflated once and reattached, as in the
 * other list screens.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalnolin.fmslib.FMSUtils;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.Translation;

public class PCUResourcesListFragment extends PCUBaseFragment {

    View mInflateView;
    PCUGlossaryListFragment glossaryFragment;
    PCUBookletFragment bookletFragment;
    PCUBookletFragment facebookFragment;

    public PCUGlossaryListFragment getGlossaryListFragment() {
        if (glossaryFragment == null) {
            glossaryFragment = new PCUGlossaryListFragment();
        }
        return glossaryFragment;

    }

    /**
     * The argument is the enum constant's name as a string. It is set only when the fragment is
     * created, so the fragment keeps BOOKLET for its whole life.
     */
    public PCUBaseFragment getBookletFragment() {
        if (bookletFragment == null) {
            Bundle args = new Bundle();
            args.putString("contentType", PCUBookletFragment.ContentType.BOOKLET.name());

            bookletFragment = new PCUBookletFragment();
            bookletFragment.setArguments(args);
        }

        return bookletFragment;
    }

    /**
     * Same class as the booklet, set up with PICSFACEBOOK instead; it is kept in a separate field
     * so each keeps its own state.
     */
    public PCUBaseFragment getFacebookFragment() {
        if (facebookFragment == null) {
            Bundle args = new Bundle();
            args.putString("contentType", PCUBookletFragment.ContentType.PICSFACEBOOK.name());

            facebookFragment = new PCUBookletFragment();
            facebookFragment.setArguments(args);
        }

        return facebookFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reuses the inflated view and detaches it from any earlier parent, since a view may have
        // only one parent.
        if (mInflateView == null) {
            mInflateView =  inflater.inflate(R.layout.resources_list_fragment, container, false);
        } else if (mInflateView.getParent() != null) {
            ((ViewGroup)mInflateView.getParent()).removeView(mInflateView);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String[] resourcesList = getResources().getStringArray(R.array.resources_list);

        ListView listView = mInflateView.findViewById(android.R.id.list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                getContext(),
                R.layout.glossary_list_item,
                resourcesList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((adapterView, itemView, position, id) -> {
            // Row positions follow the order of entries in resources_list, so reordering that
            // array changes which screen each row opens. Any position past 2 does nothing.
            switch (position) {
                case 0:
                    // The glossary replaces this list in the same pane, whereas the booklets go to
                    // the detail pane.
                    showFragment(getGlossaryListFragment());
                    break;
                case 1:
                    showDetailFragment(getBookletFragment());
                    break;
                case 2:
                    showDetailFragment(getFacebookFragment());
            }
        });

        int color = FMSUtils.webColor("#000000");

        configureNavigationBars(color,
                getResources().getColor(R.color.fmsNavigationBarColor),
                color);

        // Runs after the navigation bars are set, and sets the title from the resourcesUI phrase
        // "resourcesTitle" in the patient's language.
        customizeLocalizations();

        // On wide layouts the detail pane shows a placeholder until a row is picked, unless it was
        // restored with its own.
        if (!isCompactWidth() && savedInstanceState == null) {
            showDetailFragment(new PCUPlaceholderFragment());
        }
    }

    @Override
    protected void customizeLocalizations() {
        CommunicatorManager communicatorManager = CommunicatorManager.getInstance();

        // The shared phrase mapper from CommunicatorManager is used here, rather than one built
        // from the stored patient language.
        Translation title = communicatorManager.getPhraseMapper().phrase(PhraseDictionary.CodingKeys.resourcesUI, "resourcesTitle");
        setTitle(title.getPatientPhrase().getText());
    }
}
