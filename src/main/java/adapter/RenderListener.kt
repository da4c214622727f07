/*
 * Receives a video view's render callbacks. AndroidVideoView holds one and calls no member of it.
 */
package adapter

interface RenderListener
