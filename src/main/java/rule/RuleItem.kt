/*
 * One tick of the exposure ruler: its type ("LONG", "SHORT" or the blank padding "NOME") and the
 * EV label it stands for (empty for ticks without a value).
 */
package rule

data class RuleItem(val type: String, val value: String = "")
