package app.links

/**
 * The web page of the YouTube video [videoId], for when no app handles the vnd.youtube scheme.
 */
fun UrlBuilder.getYouTubeVideoUrl(videoId: String): String = "https://youtube.com/watch?v=$videoId"
