package deviceselection;

import G0.g_2;

import H0.G0_2;
import H0.K0_2;
import H0.O0_2;
import H0.T_2;
import H0.V0_2;

/**
 * Outline covering the whole area except a rounded rectangular hole, like a scanner mask.
 */
public final class CutoutOutline implements V0_2 {
    private final G0.h_2 cutoutRect;
    private final float cornerRadius;

    public CutoutOutline(G0.h_2 cutoutRect, float cornerRadius) {
        Y9.s_2.e(cutoutRect, "cutoutRect");
        this.cutoutRect = cutoutRect;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public G0_2 a(long size, o1.t_2 layoutDirection, o1.d_2 density) {
        Y9.s_2.e(layoutDirection, "layoutDirection");
        Y9.s_2.e(density, "density");
        K0_2 fullPath = T_2.a();
        // Full-size rectangle starting at the origin, sized to the current layout.
        fullPath.J(G0.i_2.b(g_2.a(0.0f, 0.0f), size));
        K0_2 cutoutPath = T_2.a();
        G0.h_2 roundedCutout = G0.k_2.e(this.cutoutRect, G0.b_2.a(this.cornerRadius, this.cornerRadius));
        cutoutPath.H(roundedCutout);
        // Combines the two paths with the operation from O0_2.a.a(); the rounded cutout region is
        // taken out of the full rectangle.
        K0_2 combinedPath = K0_2.a.a(O0_2.a.a(), fullPath, cutoutPath);
        return new G0_2.a_2(combinedPath);
    }
}
