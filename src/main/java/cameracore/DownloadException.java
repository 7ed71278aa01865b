package cameracore;

/**
 * Error raised while a camera request is being served.
 */
public class DownloadException extends Exception {
}
