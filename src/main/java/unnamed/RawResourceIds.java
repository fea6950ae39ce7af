/*
 * Resolves raw resource IDs once, at class initialization, by looking up each resource's type and
 * name through FinalR, and stores the results as static constants.
 */
package unnamed;

import com.mpaas.project.aar.convert.converter.FinalR;

/**
 * Resource ID constants for raw files
 */
public final class RawResourceIds {

    public static final int coverage = FinalR.invokeRInnerClassIntWithOutException("raw", "coverage");
    public static final int ocr_base64_img = FinalR.invokeRInnerClassIntWithOutException("raw", "ocr_base64_img");
    public static final int prerun = FinalR.invokeRInnerClassIntWithOutException("raw", "prerun");
    public static final int timing = FinalR.invokeRInnerClassIntWithOutException("raw", "timing");
}
