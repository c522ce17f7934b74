/*
 * Shows a full-screen dialog in which text typed in the first field is sent to a remote
 * translation service, and the result is written into the second field, with optional spoken
 * playback. Each edit of the first field cancels the running TranslateAsyncTask and starts a new
 * one with the text and both language labels. The labels set the direction: the flip button swaps
 * the labels, hints and texts, and the speaker buttons parse the labels back into Language values.
 * Speech works only after onActivityResult has created the TextToSpeech engine in answer to the
 * voice-data check started in onCreateView. Dismissing the dialog stops playback, and destroying
 * the view shuts the engine down.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.net.FMSRestClient;
import com.zalnolin.fmslib.ui.FMSAlertAction;
import com.zalnolin.fmslib.ui.FMSAlertController;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PCUFreeFormTranslateFragment extends DialogFragment {

    /**
     * Holds the latest translation task so that the next keystroke can cancel it before starting a
     * replacement.
     */
    TranslateAsyncTask translateAsyncTask;

    /**
     * Stays null until onActivityResult receives CHECK_VOICE_DATA_PASS.
     */
    TextToSpeech toSpeech;
    EditText edtWord1, edtWord2;
    ProgressBar progressBar;
    ImageView ivFlipLanguage, ivSpeaker1, ivSpeaker2;
    /**
     * Request code that onActivityResult compares against, so it can recognise the result of
     * startIntentToCheckTTSData.
     */
    int MY_DATA_CHECK_CODE = 112;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // creating the fullscreen dialog
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back and outside taps do not close the dialog; only iv_cancel dismisses it. Set on the
        // fragment, which applies its own flag to the dialog.
        setCancelable(false);
        // The title feature must be requested before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.translate_dialog);
        // A transparent window background lets the layout draw its own background, and
        // MATCH_PARENT in both directions makes the dialog fill the screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The widgets live in the dialog content set in onCreateDialog, which runs before this
        // method, so they are looked up through getDialog() rather than in the returned view.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        ImageView cancel = getDialog().findViewById(R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // The check's answer arrives later in onActivityResult, which either creates the speech
        // engine or opens the voice-data installer.
        startIntentToCheckTTSData();

        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        Language practitionerLanguage = PreferenceKeys.getPractitionerLanguage();

        progressBar = getDialog().findViewById(R.id.pb_translate);
        edtWord1 = getDialog().findViewById(R.id.edt_translate_word1);
        edtWord2 = getDialog().findViewById(R.id.edt_translate_word2);
        TextView labelLang1 = getDialog().findViewById(R.id.tv_translate_label_language1);
        TextView labelLang2 = getDialog().findViewById(R.id.tv_translate_label_language2);
        ivSpeaker1 = getDialog().findViewById(R.id.iv_translate_speaker_language1);
        ivSpeaker2 = getDialog().findViewById(R.id.iv_translate_speaker_language2);
        ivFlipLanguage = getDialog().findViewById(R.id.iv_translate_flip_language);

        // The labels store the Language values as text. The speaker handlers parse them back with
        // Language.valueOf, and the translation task sends them as the source and target codes.
        labelLang1.setText(patientLanguage.toString());
        labelLang2.setText(practitionerLanguage.toString());
        ivSpeaker1.setOnClickListener(v->{

            // The language is read from the label at click time, so it follows any flip.
            // QUEUE_FLUSH drops speech that is still playing before the new text starts.
            if(checkIfLanguagesAvailable(Language.valueOf(labelLang1.getText().toString()))) {
                Locale locale = Language.valueOf(labelLang1.getText().toString()).getLocale();
                toSpeech.setLanguage(locale);
                toSpeech.speak(edtWord1.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        ivSpeaker2.setOnClickListener(v->{
            if(checkIfLanguagesAvailable(Language.valueOf(labelLang2.getText().toString()))) {
                Locale locale = Language.valueOf(labelLang2.getText().toString()).getLocale();
                toSpeech.setLanguage(locale);
                toSpeech.speak(edtWord2.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        // Both speaker buttons start hidden.
        ivSpeaker1.setVisibility(View.GONE);
        ivSpeaker2.setVisibility(View.GONE);

        PhraseMapper mapper = CommunicatorManager.getInstance().getPhraseMapper();
        // Hints are set only when the phrase mapper is loaded: the patient phrase goes in field 1
        // and the practitioner phrase in field 2, matching the label order.
        if(mapper != null) {
            Translation hint = mapper.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "typeHere");
            edtWord1.setHint(hint.getPatientPhrase().getText());
            edtWord2.setHint(hint.getPractitionerPhrase().getText());
        }

        edtWord1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on every keystroke, so typing while offline shows one alert per
                // change.
                if(FMSUtils.isOnline()) {

                    if (translateAsyncTask != null) {
                        // A cancelled task skips its request if it has not yet reached the network
                        // call, and it never writes its result. The replacement task's
                        // onPostExecute restores the flip button and the progress bar.
                        translateAsyncTask.cancel(true);
                    }
                    translateAsyncTask = new TranslateAsyncTask();
                    // Parameter order is text, source label, target label, as doInBackground
                    // expects.
                    translateAsyncTask.execute(s.toString(),
                            labelLang1.getText().toString(),
                            labelLang2.getText().toString());
                }else{
                    showNoInternetConnectionDialog();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivFlipLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The labels are swapped before the texts, because setText on edtWord1 fires the
                // translation watcher. For example, with labels A→B and texts "hola"/"hello", a
                // flip gives B→A with "hello" in field 1, which is then translated from B into A
                // to refill field 2.
                String s = labelLang1.getText().toString();
                labelLang1.setText(labelLang2.getText().toString());
                labelLang2.setText(s);

                // The hints are swapped only when field 1 has one, which is not the case when the
                // phrase mapper was null.
                if(edtWord1.getHint() != null && !edtWord1.getHint().toString().isEmpty()) {
                    String firstHint = edtWord1.getHint().toString();
                    edtWord1.setHint(edtWord2.getHint());
                    edtWord2.setHint(firstHint);
                }

                s = edtWord1.getText().toString();
                edtWord1.setText(edtWord2.getText().toString());
                edtWord2.setText(s);
            }
        });


        final ImageView ivClear  = getDialog().findViewById(R.id.iv_translate_clear);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing field 1 fires both watchers. The translation task returns "" for empty
                // input, which empties field 2, and the clear icon is hidden.
                edtWord1.setText("");
            }
        });

        edtWord1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while field 1 holds text.
                if(s.length() == 0){
                    ivClear.setVisibility(View.INVISIBLE);
                }else{
                    ivClear.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        TextView microphoneTip = getDialog().findViewById(R.id.microphoneTip);
        CommunicatorManager manager = CommunicatorManager.getInstance();
        microphoneTip.setText(manager.spannableStringForMicrophoneTip(manager.getPhraseMapper()));

        // Dismissing only stops speech. The engine itself is released in onDestroyView.
        getDialog().setOnDismissListener(dialog -> stopPronouncing());

        return view;
    }

    private void startIntentToCheckTTSData(){
        Intent checkSpeechService = new Intent();
        checkSpeechService.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(checkSpeechService, MY_DATA_CHECK_CODE);
    }

    /**
     * setLanguage both checks the language and switches the engine to it. Missing data or no
     * support shows a dialog whose OK button opens the voice-data installer, and returns false;
     * any other result allows speech.
     */
    private boolean checkIfLanguagesAvailable(Language language){
        boolean allowVoiceOver = false;
        int result = toSpeech.setLanguage(language.getLocale());
        if(result == TextToSpeech.LANG_MISSING_DATA){
            showDialogLangMissingData(language.getTitle());
        }else if(result == TextToSpeech.LANG_NOT_SUPPORTED){
            showDialogLangSpeechNotSupport(language.getTitle());
        }else{
            allowVoiceOver = true;
        }
        return allowVoiceOver;
    }

    /**
     * Sends one translation request off the main thread. While the request runs, the flip button
     * is hidden, so the direction cannot change mid-request.
     */
    private class TranslateAsyncTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            ivFlipLanguage.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);

        }

        protected String doInBackground(String... params) { // params: <inputString>, <sourceLanguage>, <targetLanguage>


            // Empty input returns "" without a request, so onPostExecute clears field 2.
            if(params[0].isEmpty()){
                return "";
            }

            // When source and target match, the text is echoed unchanged and no request is made.
            if(params[1].equals(params[2])){
                return params[0];
            }

            try {
                String responseBody;
                // Request body shape: q is the text, source and target are the label strings, and
                // format is "text".
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("q", params[0]);
                jsonObject.put("source", params[1]);
                jsonObject.put("target",params[2]);
                jsonObject.put("format","text");
                RequestBody body = RequestBody.create(
                        MediaType.parse("text/json"),
                        jsonObject.toString());
                Request request = new Request.Builder()
                        .url(CommunicatorManager.getInstance().getUrlForTranslation())
                        .post(body)
                        .build();

                FMSRestClient client = new FMSRestClient();
                // This is the last cancellation check before the blocking network call.
                if(isCancelled()){
                    return null;
                }
                Response okhttpResponse = client.sendRequestSync(request);

                // Only a status from 200 to 299 is parsed; any other status raises an error
                // dialog.
                if(okhttpResponse.code() >= 200 && okhttpResponse.code() <= 299){

                    responseBody = FMSRestClient.getJsonFromInputStream(okhttpResponse.body().byteStream());

                    JSONObject jsonObjectResponse = new JSONObject(responseBody);
                    Log.e("test", "response: " + jsonObjectResponse.toString());
                    // The code expects data.translations[0].translatedText. If any level is
                    // missing, it falls through to return null, and field 2 keeps its previous
                    // text.
                    if(jsonObjectResponse.has("data")){
                        jsonObjectResponse = jsonObjectResponse.getJSONObject("data");
                        if(jsonObjectResponse.has("translations")){

                            JSONArray translations = jsonObjectResponse.getJSONArray("translations");
                            if(translations != null && translations.length() > 0){
                                JSONObject translation = translations.getJSONObject(0);
                                if(translation.has("translatedText")){
                                    return translation.getString("translatedText");
                                }
                            }
                        }
                    }
                }else{
                    int responseCode = okhttpResponse.code();
                    // doInBackground runs on a worker thread, so the dialog is posted to the UI
                    // thread. The task then returns null.
                    getActivity().runOnUiThread(() -> showDialogBadRequest(responseCode, ""));
                }

                return null;


            } catch (Exception e) {
                // Any failure, whether network, I/O or JSON, yields null, so field 2 is left as it
                // was.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            ivFlipLanguage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            if(isCancelled()){
                return;
            }
            // Null means failure or cancellation. An empty string is still written, which is how
            // clearing field 1 empties field 2.
            if (result != null) {

                edtWord2.setText(result);
            }

        }
    }
    /**
     * Halts current speech but keeps the engine for later playback.
     */
    private void stopPronouncing() {
        if (this.toSpeech != null) {
            this.toSpeech.stop();
        }
    }

    private void showNoInternetConnectionDialog(){
        FragmentActivity activity = getActivity();
        // The fragment may already be detached when this runs, for example after a keystroke while
        // offline, so no alert is built without an activity.
        if(activity != null) {
            FMSAlertController alertController = new FMSAlertController(activity,
                    R.string.error_title,
                    R.string.error_internet_connection,
                    FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert);

            alertController.addAction(new FMSAlertAction(R.string.fms_ok,
                    FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDefault, null));
            alertController.show();
        }
    }

    /**
     * Formats the language title into the warning text. OK opens the system voice-data installer
     * so the user can add support.
     */
    private void showDialogLangSpeechNotSupport(String language){

        FragmentActivity activity = getActivity();
        if(activity != null) {
            FMSAlertController alertController = new FMSAlertController(activity,
                    getString(R.string.error_warning_title),
                    String.format(getString(R.string.error_speech_language_not_supported), language),
                    FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert);

            alertController.addAction(new FMSAlertAction(R.string.fms_ok,
                    FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDefault,
                    (action) -> startIntentToDownloadTTSData()));
            alertController.show();
        }

    }

    /**
     * Same flow as the not-supported dialog, but with the missing-data message. OK opens the
     * voice-data installer.
     */
    private void showDialogLangMissingData(String language){

        FragmentActivity activity = getActivity();
        if(activity != null) {
            FMSAlertController alertController = new FMSAlertController(activity,
                    getString(R.string.error_warning_title),
                    String.format(getString(R.string.error_speech_language_missing_data), language),
                    FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert);

            alertController.addAction(new FMSAlertAction(R.string.fms_ok,
                    FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDefault,
                    (action) -> startIntentToDownloadTTSData()));
            alertController.show();
        }
    }

    /**
     * Shows the HTTP status code in the message, for example 403 formatted into error_server_code.
     */
    private void showDialogBadRequest(int errorCode, String message) {

        FragmentActivity activity = getActivity();
        if(activity != null) {
            FMSAlertController alertController = new FMSAlertController(activity,
                    getString(R.string.error_bad_request),
                    String.format(getString(R.string.error_server_code), errorCode),
                    FMSAlertController.FMSAlertControllerStyle.FMSAlertControllerStyleAlert);

            alertController.addAction(new FMSAlertAction(R.string.fms_ok,
                    FMSAlertAction.FMSAlertActionStyle.FMSAlertActionStyleDefault, null));
            alertController.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shuts the engine down for good. A new engine is created only by a later voice-data check
        // that passes.
        if(toSpeech != null){
            toSpeech.stop();
            toSpeech.shutdown();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == MY_DATA_CHECK_CODE) {
            // PASS creates the engine, and any other result, FAIL included, opens the voice-data
            // installer once.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                //the user has the necessary data - create the TTS
               toSpeech = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
                    // The init status is not examined. Speech is gated instead by
                    // checkIfLanguagesAvailable when a speaker button is clicked.
                    @Override
                    public void onInit(int status) {
                    }
                });

            } else if(resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL){
                startIntentToDownloadTTSData();
            }else{

                //ask for voice data
                startIntentToDownloadTTSData();
            }
        }
    }

    /**
     * Opens the system installer without waiting for a result. The engine is created only after a
     * later check passes.
     */
    private void startIntentToDownloadTTSData(){
        Intent installVoice = new Intent();
        installVoice.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
        startActivity(installVoice);
    }
}
