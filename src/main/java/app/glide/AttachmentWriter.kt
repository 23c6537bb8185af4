/*
 * Writes Base64 text as a PDF into a "Boost" folder inside the app-specific external documents
 * directory and returns that file.
 */
package app.glide

import android.content.Context
import android.os.Environment
import android.util.Base64
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.util.Random

object AttachmentWriter {
    // Decodes this Base64 text into a PDF file under the app's documents folder.
    fun saveAttachment(data: String, context: Context): File? {
        var file: File? = null
        return try {
            val imageByteArray = Base64.decode(data, Base64.DEFAULT)
            val devicePath = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
            val absoluteFolderPath = "${devicePath.absolutePath}"
            Log.d("ResponseEnv", absoluteFolderPath)
            val parentFolderPath = File("$absoluteFolderPath/Boost")
            if (!parentFolderPath.exists()) {
                parentFolderPath.mkdirs()
            }
            // Names run from attachments-0 to attachments-9999, so a file already holding the
            // drawn name is deleted and replaced.
            file = File(parentFolderPath, "attachments-${Random().nextInt(10000)}.pdf")
            if (file.exists()) {
                file.delete()
            }
            FileOutputStream(file).use { fos ->
                fos.write(imageByteArray)
                fos.flush()
            }

            file
        } catch (e: Exception) {
            e.printStackTrace()
            // A decode failure or missing storage (the !! throws) returns null because no file was
            // chosen yet; a failure while writing returns the chosen file, possibly partly
            // written.
            file
        }
    }

}
