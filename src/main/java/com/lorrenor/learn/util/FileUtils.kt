/*
 * Reports and clears the app cache. Size is the summed length of every file under the internal and
 * external cache directories, formatted for display. Clearing deletes the contents of both
 * directories but keeps the directories themselves.
 */
package com.lorrenor.learn.util

import android.content.Context
import android.text.format.Formatter
import java.io.File

// 缓存大小与清理（内部与外部缓存目录）
object FileUtils {

    fun getTotalCacheSize(context: Context): String {
        val size = folderSize(context.cacheDir) + folderSize(context.externalCacheDir)
        return Formatter.formatFileSize(context, size)
    }

    fun clearAllCache(context: Context) {
        context.cacheDir?.listFiles()?.forEach { it.deleteRecursively() }
        context.externalCacheDir?.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun folderSize(dir: File?): Long =
        dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
