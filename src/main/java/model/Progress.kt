/*
 * Progress of a way-point mission: the point reached and the number of points.
 */
package model

data class Progress(val current: Int, val total: Int)
