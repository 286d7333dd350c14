package com.branotor.app

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Loads tab-separated line pairs from the first motivation asset file that exists,
 * falling back to a single built-in pair when nothing could be read.
 */
object MotivationLines {

    fun load(context: Context): List<Pair<String, String>> {
        val file = "motivation_pairs_seed.tsv"
        // The first listed name found in the asset root wins, so list order sets priority.
        val fileName =
            listOf("motivation_1111.tsv", "motivation_pairs_seed.tsv").firstOrNull { name ->
                context.assets.list("")?.contains(name) == true
            } ?: file
        val lines = context.assets.open(fileName).use { stream ->
            BufferedReader(InputStreamReader(stream, Charsets.UTF_8))
                .lineSequence()
                .mapNotNull { parseLine(it) }
                .toList()
        }
        // The built-in pair is used only when no line parsed into two non-blank fields.
        return lines.ifEmpty {
            listOf("हर दिन बेहतर बनिए।" to "Get better every day.")
        }
    }

    private fun parseLine(line: String): Pair<String, String>? {
        // limit = 2 keeps any further tabs inside the second field, so "a\tb\tc" yields ("a",
        // "b\tc").
        val parts = line.split('\t', limit = 2)
        if (parts.size != 2) return null
        val mr = parts[0].trim()
        val en = parts[1].trim()
        if (mr.isBlank() || en.isBlank()) return null
        return mr to en
    }
}
