/*
 * Lets a WebView hand a blob PDF to the app. getBase64StringFromBlobUrl builds a javascript: URL
 * that fetches the blob, reads it as a data URL and passes that text to
 * Android.getBase64FromBlobData, which this class exposes through @JavascriptInterface. That
 * callback decodes the Base64 into ContractSummary.pdf in the app files directory and passes the
 * file name to MUtility.showPDF. The script calls the bridge by the name Android, so the object
 * must be added to the WebView under that name.
 */
package com.orange.tariff.ui;

import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.orange.application.MMApplication;
import com.orange.utils.MUtility;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public class JavaScriptInterface {
    /**
     * Context used by the JavaScript callback when it shows the PDF.
     */
    public Context context;

    public JavaScriptInterface(Context c) {
        context = c;
    }

    public static String getBase64StringFromBlobUrl(String blobUrl) {
        // A URL that does not start with "blob" yields a script that only logs a console message.
        if (blobUrl.startsWith("blob")) {
            // escape the URL so it cannot break out of the JavaScript string literal
            String escapedUrl = blobUrl.replace("\\", "\\\\").replace("'", "\\'");
            return "javascript: var xhr = new XMLHttpRequest();" +
                    "xhr.open('GET', '" + escapedUrl + "', true);" +
                    "xhr.setRequestHeader('Content-type','application/pdf');" +
                    "xhr.responseType = 'blob';" +
                    "xhr.onload = function(e) {" +
                    "    if (this.status == 200) {" +
                    "        var blobPdf = this.response;" +
                    "        var reader = new FileReader();" +
                    "        reader.readAsDataURL(blobPdf);" +
                    "        reader.onloadend = function() {" +
                    "            base64data = reader.result;" +
                    "            Android.getBase64FromBlobData(base64data);" +
                    "        }" +
                    "    }" +
                    "};" +
                    "xhr.send();";
        }
        return "javascript: console.log('It is not a Blob URL');";
    }

    public static String parseContractSummaryPDF(String base64PDF) {
        ByteArrayInputStream in = null;
        byte[] bytes = new byte[8192];
        int read = 0;
        FileOutputStream outputStream = null;
        String fileName = "ContractSummary.pdf";
        File filesDir = MMApplication.getInstance().getFilesDir();
        // Any earlier contract PDF in the app files directory is deleted first.
        if (filesDir.exists()) {
            File[] files = filesDir.listFiles();
            for (File file : files) {
                if (!file.getName().equals(fileName)) {
                    continue;
                }
                // A failed delete is only logged; openFileOutput with MODE_PRIVATE truncates an
                // existing file anyway.
                boolean deleted = file.delete();
                Log.i("jdoe", "delete status " + deleted);
            }
        }
        try {
            if (base64PDF != null) {
                StringBuffer Strbuff = new StringBuffer();
                Strbuff.append(base64PDF);
                // strip the data URL prefix before decoding
                base64PDF = base64PDF.replaceFirst("^data:application/pdf;base64,", "");
                // Invalid Base64 makes decode throw IllegalArgumentException, which the last catch
                // turns into a null result.
                byte[] decode = Base64.decode(base64PDF, Base64.DEFAULT);
                in = new ByteArrayInputStream(decode);
                outputStream = MMApplication.getInstance().openFileOutput(fileName, Context.MODE_PRIVATE);
                // Copies in 8192-byte chunks until read returns -1 at the end of the decoded
                // bytes.
                while ((read = in.read(bytes, 0, 8192)) != -1) {
                    outputStream.write(bytes, 0, read);
                }
            } else {
                // A null input returns null without writing anything, but any earlier file has
                // already been deleted.
                fileName = null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            fileName = null;
        } catch (FileNotFoundException e) {
            Log.i("TAG", e.getMessage());
            fileName = null;
        } catch (IOException e) {
            Log.i("TAG", e.getMessage());
            fileName = null;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("TAG", e.getMessage());
            fileName = null;
        } finally {
            // Streams are closed here whether or not decoding succeeded; close failures are only
            // printed and do not change the result.
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returns the bare file name, not a path, or null on any failure.
        return fileName;
    }

    public final void showContractPdf(Context context, String base64PDF) {
        String fileName = parseContractSummaryPDF(base64PDF);
        // The result is passed on as it is, null included.
        MUtility.showPDF(context, fileName);
    }

    /**
     * Page script calls this on a WebView background thread rather than the main thread, so
     * showContractPdf runs off the main thread.
     */
    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data) throws IOException {
        showContractPdf(context, base64Data);
    }

}
