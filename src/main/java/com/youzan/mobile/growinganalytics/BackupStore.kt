/*
 * Every call rebuilds the path as dirName/name under the external storage root, so nothing is
 * cached. save makes the folder when needed and replaces any earlier text, and read returns text
 * only for an existing regular file. Both turn any failure into false or null.
 */
package com.youzan.mobile.growinganalytics

import android.os.Environment
import java.io.File

/**
 * Keeps backups as text files in a folder of external storage, one file a name, so that they
 * outlive the app's own data.
 */
class BackupStore(private val dirName: String) {

    private fun fileOf(name: String): File = File(File(Environment.getExternalStorageDirectory(), dirName), name)

    fun save(name: String, content: String): Boolean {
        return try {
            val file = fileOf(name)
            // The mkdirs result is not checked; if the folder cannot be made, writeText throws and
            // save returns false.
            file.parentFile?.mkdirs()
            file.writeText(content)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The saved text, or null when there is no backup or it can't be read.
     */
    fun read(name: String): String? {
        return try {
            val file = fileOf(name)
            // A directory under that name is not a file, so it reads as no backup.
            if (file.isFile) file.readText() else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Deletes the backup; true when none is left.
     */
    fun clean(name: String): Boolean {
        val file = fileOf(name)
        // With no file, exists() is false and true comes back without deleting; a file that
        // delete() cannot remove gives false.
        return !file.exists() || file.delete()
    }
}
