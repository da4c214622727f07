/*
 * The charset the file-transfer decoders read names and MD5 text with; FileCommands writes them
 * as UTF-8.
 */
package text

object StringCharsets {
    val charset = Charsets.UTF_8
}
