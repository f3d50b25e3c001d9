// Stand-ins for the SDK's video preload callback and preloader marker.
package app.video.preload

interface VideoCallback

interface VideoPreloader
