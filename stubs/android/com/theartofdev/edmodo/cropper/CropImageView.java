/*
 * Stand-in for the image cropper library (not served here): only the guideline setting that
 * ProfileActivity passes to CropImage.activity(...).setGuidelines.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
