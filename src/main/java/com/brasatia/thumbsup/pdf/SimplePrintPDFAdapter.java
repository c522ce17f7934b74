/*
 * Hands an existing file on disk to the Android print framework without rendering pages itself.
 * onLayout gives the framework the document's name and an unknown page count, then onWrite copies
 * the file's bytes unchanged into the destination the framework supplies. The adapter keeps only
 * the path and title given at construction.
 */
package com.brasatia.thumbsup.pdf;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SimplePrintPDFAdapter extends PrintDocumentAdapter {

    String pathToPrintDocument;
    String title;
    boolean isAssetsFile = false;

    public SimplePrintPDFAdapter(String pathToPrintDocument, String title ){
        this.pathToPrintDocument = pathToPrintDocument;
        this.title = title;

    }

    @Override
    public void onFinish() {
        super.onFinish();

    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        InputStream input = null;
        OutputStream output = null;

        try {

                input = new FileInputStream(pathToPrintDocument);

            output = new FileOutputStream(destination.getFileDescriptor());

            // Copies in 1024-byte chunks; read returns -1 at end of file, which ends the loop.
            byte[] buf = new byte[1024];
            int bytesRead;

            while ((bytesRead = input.read(buf)) > 0) {
                output.write(buf, 0, bytesRead);
            }

            // Reports every page as written, whatever ranges were requested, because the file is
            // passed through whole.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});

        } catch (FileNotFoundException e){
            //Catch exception
            e.printStackTrace();
            // Any failure, including a missing file, is reported to the framework with the
            // exception's text as the error message.
            callback.onWriteFailed(e.toString());
        } catch (Exception e) {
            //Catch exception
            e.printStackTrace();
            callback.onWriteFailed(e.toString());
        } finally {
            // Streams are closed here whether the copy succeeded or failed.
            try {
                if (input != null) {
                    input.close();
                }
                if (output != null) {
                    output.close();
                }
            } catch (IOException ex){
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {

        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        PrintDocumentInfo pdi = new PrintDocumentInfo.Builder(title + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                .build();

        // The second argument says the layout changed: true whenever the new print attributes
        // differ from the old ones, for example after a new paper size is chosen.
        callback.onLayoutFinished(pdi, !newAttributes.equals(oldAttributes));

    }
}
