/*
 * Keeps preference entries in a caller-supplied map and writes them out as an Android
 * shared-preferences style XML file. The constructor first copies the current file into a sibling
 * file named with a "_bkp" suffix. The put and remove calls then change the map in place. commit()
 * serializes the map over that backup file, deletes the original and renames the backup into its
 * place. Calls are expected in that order: construct, edit, commit.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.v3d.android.library.logger.EQLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Map;
import java.util.Set;

/**
 * Class use to manage edit SharedPreferences
 */
public class BackupXmlEditor implements SharedPreferences.Editor {

    /**
     * Held by reference rather than copied, so every put or remove here also changes the map the
     * caller passed in. commit() writes only String, Integer, Long, Float and Boolean values and
     * skips entries of any other type.
     */
    public Map values;
    public String backupFileName;
    public String fileName;
    public Context context;

    public BackupXmlEditor(Context context, Map values, String fileName) {
        this.values = values;
        this.context = context;
        // For example, a fileName of "prefs" gives a backup named "prefs_bkp" in the same app
        // files directory.
        backupFileName = fileName + "_bkp";
        this.fileName = fileName;

        FileOutputStream fOutBackup = null;
        FileInputStream fInSrc = null;
        try {
            fOutBackup = this.context.openFileOutput(backupFileName, Context.MODE_PRIVATE);
            File srcFile = new File(this.context.getFilesDir(), this.fileName);
            // Creates an empty source file when none exists, so openFileInput below finds a file
            // and the copy just yields an empty backup.
            if (!srcFile.exists()){
                srcFile.createNewFile();
            }
            fInSrc = this.context.openFileInput(fileName);
            // Copies one byte per read. read returns -1 at end of stream, which ends the loop.
            byte[] buf = new byte[1];
            while (fInSrc.read(buf) > 0) {
                fOutBackup.write(buf);
            }
            fOutBackup.flush();

        } catch (FileNotFoundException e) {
            EQLog.d("V3D-EQ-MAIN", e, "");
        } catch (IOException e) {
            EQLog.d("V3D-EQ-MAIN", e, "");
        } finally {
            try {
                if (fOutBackup != null && fInSrc != null) {
                    fOutBackup.close();
                    fInSrc.close();
                }
            } catch (IOException e) {
                EQLog.d("V3D-EQ-MAIN", e, "");
            }
        }
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        // Any earlier value for the key, whatever its type, is dropped, so the key ends up holding
        // only the new value. The other put methods follow the same pattern.
        if (values.containsKey(key)) {
            values.remove(key);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return null;
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
        values.put(key, value);
        return this;
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        if (values.containsKey(key)) {
            values.remove(key);
        }
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        return null;
    }

    @Override
    public boolean commit() {
        // Builds the whole document in memory as one <map> element with one child per entry, named
        // by its key. Entries come out in the map's own iteration order.
        StringBuilder xmlMessage = new StringBuilder();
        xmlMessage.append("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>").append("\n");
        xmlMessage.append("<map>").append("\n");

        for (Object cur : values.entrySet()) {
            // Keys are cast to String, so a map holding a key of another type makes commit throw
            // ClassCastException.
            String key = (String) ((Map.Entry) cur).getKey();
            Object value = ((Map.Entry) cur).getValue();
            // Only string content is escaped. Numbers and booleans go through toString, which
            // cannot produce XML special characters.
            if (value instanceof String) {
                xmlMessage.append("<string name=\"")
                        .append(escapeXml(key))
                        .append("\">")
                        .append(escapeXml(value.toString()))
                        .append("</string>")
                        .append("\n");
            } else if (value instanceof Integer) {
                xmlMessage.append("<int name=\"")
                        .append(escapeXml(key))
                        .append("\" value=\"")
                        .append(value.toString())
                        .append("\"></int>")
                        .append("\n");
            } else if (value instanceof Long) {
                xmlMessage.append("<long name=\"")
                        .append(escapeXml(key))
                        .append("\" value=\"")
                        .append(value.toString())
                        .append("\"></long>")
                        .append("\n");
            } else if (value instanceof Float) {
                xmlMessage.append("<float name=\"")
                        .append(escapeXml(key))
                        .append("\" value=\"")
                        .append(value.toString())
                        .append("\"></float>")
                        .append("\n");
            } else if (value instanceof Boolean) {
                xmlMessage.append("<boolean name=\"")
                        .append(escapeXml(key))
                        .append("\" value=\"")
                        .append(value.toString())
                        .append("\"></boolean>")
                        .append("\n");
            }
        }
        xmlMessage.append("</map>");

        FileOutputStream fos = null;
        OutputStreamWriter outputStreamWriter = null;
        try {
            // If opening fails, the writer stays null and finally closes only what was opened.
            fos = context.openFileOutput(backupFileName, Context.MODE_PRIVATE);
            outputStreamWriter = new OutputStreamWriter(fos);
            outputStreamWriter.write(xmlMessage.toString());
            outputStreamWriter.flush();
        } catch (Exception e) {
            EQLog.d("V3D-EQ-MAIN", "" + e);
            return false;
        } finally {
            try {
                if (outputStreamWriter != null) {
                    outputStreamWriter.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                EQLog.d("V3D-EQ-MAIN", "" + e);
            }
        }

        // Swaps the files: the original is deleted and the backup renamed onto its name. If the
        // delete fails, commit returns false and the new content stays under the backup name.
        File bckFile = new File(context.getFilesDir().getAbsolutePath() + "/" + backupFileName);
        File dstFile = new File(context.getFilesDir().getAbsolutePath() + "/" + fileName);
        if (dstFile.delete()) {
            return bckFile.renameTo(dstFile);
        }
        return false;
    }

    // Escapes XML special characters so keys and values cannot break the file
    private static String escapeXml(String text) {
        // A null value is passed through, and StringBuilder.append then writes the text "null".
        if (text == null) {
            return null;
        }
        // '&' must be replaced first. Otherwise the entities added later would be escaped again;
        // for example, "<" would end up as "&amp;lt;" instead of "&lt;".
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }

    @Override
    public void apply() {

    }
}
