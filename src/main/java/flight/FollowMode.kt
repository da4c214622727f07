/*
 * The follow mode under the flight package name: the same enum as follow.FollowMode.
 */
package flight

typealias FollowMode = follow.FollowMode
