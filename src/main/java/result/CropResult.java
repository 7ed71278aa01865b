package result;

/**
 * What a crop produced, handed to a crop callback with the cropped image.
 */
public class CropResult {
}
