/*
 * Maps playback resources to files under the app's files directory and moves their bytes to and
 * from disk. cacheFileFor sends subtitle segments under AME/subtitles and every other resource
 * under AME/urlcache/<key>/, where the file is named by a hash of its URL. saveToCache uses that
 * mapping to overwrite or create the file. readFile loads a whole file into memory and reports
 * failure as null rather than throwing.
 */
package com.tencent.txcopyrightedmedia.cache;

import com.tencent.txcopyrightedmedia.TXCopyrightedMedia;
import com.tencent.txcopyrightedmedia.impl.utils.CryptoUtils;
import com.tencent.txcopyrightedmedia.impl.utils.files.FileUtils;
import com.tencent.txcopyrightedmedia.playback.Resource;
import com.tencent.txcopyrightedmedia.playback.SubtitleSegment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileCache {

    public static void saveToCache(final Resource resource) {
        final File file = cacheFileFor(resource);
        if (file == null) return;
        // A file that already exists is deleted and rewritten; otherwise the parent directories
        // are created first, since the key directory may not exist yet.
        if (file.exists()) file.delete();
        else file.getParentFile().mkdirs();
        FileUtils.writeFile(file.getAbsolutePath(), resource.getData());
    }

    /**
     * Copies the file in 1024-byte chunks; result is set only after the loop finishes, so a
     * missing file or a failed read returns null.
     */
    public static byte[] readFile(final File file) {
        FileInputStream inputStream = null;
        byte[] buf = new byte[1024],
               result = null;
        ByteArrayOutputStream outStream = null;
        int len;

        try {
            inputStream = new FileInputStream(file);
            outStream = new ByteArrayOutputStream();

            while ( ( len = inputStream.read(buf) ) != -1 )
                outStream.write(buf, 0, len);

            result = outStream.toByteArray();

        } catch (final FileNotFoundException fe) { fe.printStackTrace(); }
          catch (final IOException ioe) { ioe.printStackTrace(); }
          finally {
            // Both streams are closed even after a failure; errors while closing are only printed
            // and do not change the returned value.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outStream != null)
                    outStream.close();

            } catch (final Exception e) {
                e.printStackTrace();

            }
          }
        return result;
    }

    public static File cacheFileFor(final Resource resource) {
        if (resource instanceof SubtitleSegment) {
            return subtitleFile(resource.getKey());
        } else {
            return hashedCacheFile(resource);
        }
    }

    public static File urlCacheDir(final String key) {
        final File filesDir = TXCopyrightedMedia.instance().getApplicationContext().getFilesDir();

        return new File(filesDir, "AME" + File.separator + "urlcache" + File.separator + key + File.separator);
    }

    /**
     * The file name is normally the hash of the URL. If hashing throws or yields an empty string,
     * a name built from the current time and a random number is used, which cannot be derived
     * again from the URL.
     */
    public static File hashedCacheFile(final Resource resource) {
        try {
            final String filePath = CryptoUtils.hash(resource.getUrl());
            if(!filePath.isEmpty()) return new File( urlCacheDir(resource.getKey()), filePath );
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return new File( urlCacheDir(resource.getKey()), System.currentTimeMillis() + "_" + Math.random()*10000 );
    }


    /**
     * The first candidate appends item straight onto "subtitles" with no separator, so an item
     * "a.zip" is checked as AME/subtitlesa.zip.
     */
    public static File subtitleFile(final String item) {
        final File dir = TXCopyrightedMedia.instance().getApplicationContext().getFilesDir();
        final File zipFile = new File(dir, "AME" + File.separator + "subtitles" + item);
        if (zipFile.exists()) {
            return zipFile;
        }

        // Otherwise use the path with a separator between the directory and the item
        return new File(dir, "AME" + File.separator + "subtitles" + File.separator + item);
    }
}
