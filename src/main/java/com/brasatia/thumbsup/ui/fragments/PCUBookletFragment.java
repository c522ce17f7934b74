/*
 * Shows one of two bundled HTML pages in a web view, chosen by a contentType argument. For the
 * booklet page it also offers a button that sends a bundled PDF to the print framework.
 * onCreateView picks the content type and reuses one inflated view. onViewCreated loads the HTML
 * asset, sets the title and bar colors, and reveals the button once the page has finished loading.
 * The first tap copies the PDF asset into the cache directory, and each tap then opens the cached
 * file through PrintManager with SimplePrintPDFAdapter.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.ui.FMSWebView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.pdf.SimplePrintPDFAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PCUBookletFragment extends PCUBaseFragment {
    FMSWebView webView;
    Button btnDownloadBooklet;
    private String pathToDownload;
    private String fileName;
    View mInflateView;
    ProgressDialog mProgressDialog;
    /**
     * Set only when an arguments bundle exists. A bundle without the "contentType" key means
     * BOOKLET.
     */
    private ContentType currentContentType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null){
            Bundle bundle = getArguments();
            if (bundle.containsKey("contentType")){
                // valueOf needs the exact enum name, such as "PICSFACEBOOK", and throws
                // IllegalArgumentException for any other string.
                currentContentType = ContentType.valueOf(bundle.getString("contentType"));
            }else {
                currentContentType = ContentType.BOOKLET;
            }
        }
        // The inflated view is kept across onCreateView calls. When it is reused it is first
        // detached from its old parent, because a view can have only one parent and adding it to a
        // second one throws.
        if (mInflateView == null){
            mInflateView = inflater.inflate(R.layout.booklet_fragment, container, false);
        }else if (mInflateView != null && mInflateView.getParent() != null) {
            ((ViewGroup)mInflateView.getParent()).removeView(mInflateView);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = mInflateView.findViewById(R.id.wv_booklet_fragment);
        btnDownloadBooklet = mInflateView.findViewById(R.id.btn_booklet_view_pdf);

        // A failed asset read is only logged, and the web view load still goes ahead afterwards.
        String data = "";
        try {
            AssetManager assetManager = getActivity().getAssets();
            InputStream is = assetManager.open(currentContentType.getHtmlFilePath());
            data = FMSUtils.stringFromInputStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Alpha 1 out of 255 gives an almost fully transparent white.
        webView.setBackgroundColor(Color.argb(1, 255, 255, 255));
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // The download button is revealed only after the HTML has rendered, and only for
                // BOOKLET.
                setupContentViewOnPageLoaded(currentContentType);
                super.onPageFinished(view, url);
            }
        });
        // The HTML is loaded from a string with a null base URL, so it has no base to resolve
        // relative links against.
        webView.loadDataWithBaseURL(null,data, "text/html", "utf-8", null);
        initProgressDialog();

        // Titles and the download click handler are set right away. Only the button's visibility
        // waits for the page to load.
        setupContentView(currentContentType);
        // The same black is used for the bar buttons and the title, on the fmsNavigationBarColor
        // background.
        int textColor = FMSUtils.webColor("#000000");
        configureNavigationBars(textColor,
                getResources().getColor(R.color.fmsNavigationBarColor),
                textColor);
    }

    /**
     * PICSFACEBOOK sets only the title. Its download button gets no click handler and keeps the
     * visibility it has in the layout.
     */
    private void setupContentView(ContentType type){
        switch (type){
            case PICSFACEBOOK:
                setTitle(getString(R.string.module_title_pics_facebook));
                break;
            case BOOKLET:
                setTitle(getString(R.string.module_title_booklet));
                btnDownloadBooklet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPdf();
                    }
                });
                break;
        }
    }

    private void setupContentViewOnPageLoaded(ContentType type){
        switch (type){
            case BOOKLET:
                btnDownloadBooklet.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The path is built on first use and reused afterwards, for example the cache directory
     * followed by "/ICU booklet".
     */
    public String getPathToDownload(){
        if (pathToDownload == null || pathToDownload.isEmpty())
            pathToDownload = getActivity().getCacheDir() + "/" + getFileName();
        return pathToDownload;
    }

    /**
     * With no name set, the default "ICU booklet" serves as the cached file name and as the print
     * job name.
     */
    public String getFileName(){
        if (fileName == null || fileName.isEmpty())
            fileName = "ICU booklet";
        return fileName;
    }

    private void openPdf() {
        openPdfFromAssets();
    }

    /**
     * The asset is copied only when no cached file exists yet, so later taps reuse the copy. If
     * the copy fails, nothing is opened.
     */
    private void openPdfFromAssets() {
        File pdfForRead = new File(getPathToDownload());
        if (!pdfForRead.exists()){
            if (writeToFileFromAssets())
                openPdfFromDevice(getPathToDownload());
        }else {
            openPdfFromDevice(getPathToDownload());
        }
    }

    private void initProgressDialog(){
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setTitle("Downloading");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    }

    private void openPdfFromDevice(String pdfPath){
        // The print job is named after getFileName, and the adapter reads the PDF from the given
        // path.
        PrintDocumentAdapter printAdapter = new SimplePrintPDFAdapter(pdfPath, getFileName());
        PrintManager printManager = (PrintManager) this.getActivity().getSystemService(Context.PRINT_SERVICE);
        printManager.print(getFileName(), printAdapter, null);
    }

    /**
     * Returns false when the fixed PDF asset cannot be opened. Otherwise it returns whether the
     * copy into the cache path produced a file.
     */
    private boolean writeToFileFromAssets() {
        AssetManager assetManager = getContext().getAssets();
        InputStream is;
        try {
            is = assetManager.open("pdf/UNDERSTAND_Download.pdf");
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return createFileFromInputStream(is) != null;
    }

    /**
     * Copies in 1024-byte chunks until read stops returning a positive count. Returns null on any
     * IOException, after deleting the partial copy so that a later tap copies again.
     */
    private File createFileFromInputStream(InputStream inputStream) {
        try{
            File f = new File(getPathToDownload());
            OutputStream outputStream = new FileOutputStream(f);
            byte buffer[] = new byte[1024];
            int length;

            while ((length = inputStream.read(buffer))>0){
                outputStream.write(buffer,0,length);
            }

            outputStream.close();
            inputStream.close();
            return f;
        } catch (IOException e) {
            new File(getPathToDownload()).delete();
            return null;
        }
    }

    enum ContentType {
        BOOKLET,
        PICSFACEBOOK;

        /**
         * The default branch shares the booklet path with BOOKLET. Only PICSFACEBOOK maps to a
         * different HTML file.
         */
        public String getHtmlFilePath() {
            switch (this) {
                case BOOKLET:
                default:
                    return "glossary/ICUStayBooklet.html";
                case PICSFACEBOOK:
                    return "glossary/PICSFacebookSupportGroup.html";
            }
        }
    }
}
