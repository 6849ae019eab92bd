/*
 * Stores elements of type T as files in one folder, created at construction if absent: subclasses
 * map an element to a file and its bytes, and save appends them there. clean and the file-level
 * save lock on the instance; delete does not.
 */
package com.v3d.android.library.spooler

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

abstract class Spooler<T> constructor(val folder: File) {

    init {
        if (!folder.exists())
            folder.mkdirs()
    }

    fun clean() {
        synchronized(this) {
            val files = getAllFiles()
            files.forEach {
                it.delete()
            }
        }
    }

    fun delete(element: T): Boolean {
        val file = getFile(element)

        return file?.let {
            delete(it)
        } ?: false
    }

    fun delete(file: File): Boolean = file.let {
        if (it.exists()) return@let it.delete()
        false
    }

    /**
     * listFiles gives null when the folder is missing or cannot be read; that case becomes an
     * empty array.
     */
    fun getAllFiles(): Array<File> = folder.listFiles() ?: emptyArray()

    abstract fun getFile(element: T): File?

    abstract fun getBytesArray(element: T): ByteArray?

    @Throws(IOException::class)
    open fun spool(callback: (Boolean) -> Unit) {
        callback(false)
    }

    @Throws(IOException::class)
    open fun save(element: T) {
        getFile(element)?.let { file ->
            getBytesArray(element)?.let {
                save(file, it)
            }
        }
    }

    @Throws(IOException::class)
    fun save(file: File, bytes: ByteArray) {
        synchronized(this) {
            if (file.exists() || file.createNewFile()) {
                // Append mode: saving twice to one file concatenates both byte arrays instead of
                // replacing the first.
                FileOutputStream(file, true).use { fos ->
                    fos.write(bytes)
                    fos.flush()
                }
            }
        }
    }
}
