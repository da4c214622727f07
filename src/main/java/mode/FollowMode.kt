/*
 * The follow mode under the mode package name: the same enum as follow.FollowMode.
 */
package mode

typealias FollowMode = follow.FollowMode
