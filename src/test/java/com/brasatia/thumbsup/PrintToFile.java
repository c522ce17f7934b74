/*
 * A Robolectric shadow of PrintManager that prints without a print service. print drives the
 * PrintDocumentAdapter synchronously: onStart, then onLayout, then onWrite from inside the layout
 * callback, then onFinish. The adapter's output goes into target/NAME.pdf. When no attributes are
 * given, the page is A4 at 300 dpi with no margins. Results and failures are only reported to
 * standard output.
 */
package com.brasatia.thumbsup;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The print service that this host lacks, for the start command and the tests: what the app hands
 * to PrintManager.print is laid out on A4 and written, as a print-to-PDF service would, to
 * target/JOBNAME.pdf.
 */
@Implements(PrintManager.class)
public class PrintToFile {

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        // The job name becomes the file name, and an earlier file of the same name is overwritten.
        // If target does not exist, opening the stream fails, and that failure is rethrown below.
        File file = new File("target", name + ".pdf");
        PrintAttributes page = attributes != null ? attributes : new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("pdf", "PDF", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
        adapter.onStart();
        // There are no previous attributes for a first layout, so null is passed, and no extras
        // Bundle is passed either.
        adapter.onLayout(null, page, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    FileDescriptor fd = out.getFD(); // ParcelFileDescriptor.open needs reflection this JVM refuses
                    // The adapter writes to the stream's own descriptor through this wrapper. Only
                    // what it writes before onWrite returns reaches the file, because the stream
                    // closes at the end of the try block.
                    adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, new ParcelFileDescriptor((ParcelFileDescriptor) null) {
                        @Override public FileDescriptor getFileDescriptor() { return fd; }
                    }, new CancellationSignal(), new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            System.out.println("== printed " + file + " (" + file.length() + " bytes)");
                        }

                        @Override
                        public void onWriteFailed(CharSequence error) {
                            System.out.println("== printing " + name + " failed: " + error);
                        }
                    });
                } catch (IOException e) {
                    // An IOException is rethrown unchecked, so it surfaces in the calling test.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onLayoutFailed(CharSequence error) {
                System.out.println("== printing " + name + " failed: " + error);
            }
        }, null);
        adapter.onFinish();
        // No PrintJob object is made, so callers receive null.
        return null;
    }
}
