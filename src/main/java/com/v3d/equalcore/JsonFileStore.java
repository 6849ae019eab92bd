package com.v3d.equalcore;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class JsonFileStore implements PersistenceStore
{

    public final File file;
    public final Gson gson;

    public JsonFileStore(Context context, String fileName)
    {
        // The file is resolved inside the app's internal files directory.
        this (new File(context.getFilesDir(), fileName));
    }

    public JsonFileStore(File fileName)
    {
        this.file = fileName;
        this.gson = new Gson();
    }

    /**
     * Any serialization or write failure is rethrown as an IOException.
     */
    public void save (Object obj) throws IOException
    {
        try
        {
            String result = gson.toJson(obj);
            writeFile(file, result);
        } catch (Exception e)
        {
            throw new IOException(e);
        }
    }

    /**
     * Returns null on any failure. A missing file gives empty content, which Gson also maps to
     * null.
     */
    public Object load(Class<?> kClass)
    {
        try
        {
            String fileContent = readFile(file);
            return gson.fromJson(fileContent, kClass);
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Delete the file
     * @return true if file could be deleted
     */
    public boolean delete()
    {
        // If immediate deletion fails, the file is scheduled for deletion when the process exits
        // and false is returned.
        if(!file.delete())
        {
            file.deleteOnExit();
            return false;

        }
        return true;
    }

    /**
     * Opens a file and returns a string from it's content.
     * It is made to open small files on the disk.
     * Return an empty string is the file does not exist.
     */
    public final String readFile(File file) throws IOException
    {
        // Open stream to the file
        FileReader stream = null;
        BufferedReader reader = null;

        try
        {
            // Each line is given a trailing newline, so "a\r\nb" is read back as "a\nb\n".
            StringBuilder builder = new StringBuilder();

            if (file.exists())
            {
                String line = null;
                // Define how to read the file
                stream = new FileReader(file);
                reader = new BufferedReader(stream);

                // Read each line up to the end of the file
                while((line = reader.readLine()) != null)
                    builder.append(line).append('\n');

                return builder.toString();
            }

            return builder.toString();

        }
        finally
        {
            // Close the file
            if(reader != null)
                try{reader.close();} catch(IOException ignored){}

            if(stream != null)
                try{stream.close();} catch(IOException ignored){}
        }
    }

    /**
     * Write string into a file
     */
    public final void writeFile(File file, String content) throws IOException
    {
        // Open the stream to the file
        FileWriter stream = null;
        try
        {
            // FileWriter overwrites the file and uses the platform default charset.
            stream = new FileWriter(file);
            stream.write(content);
            stream.close();
        }
        finally
        {
            if(stream != null)
                try{stream.close();} catch(IOException ignored){}
        }

    }
}
