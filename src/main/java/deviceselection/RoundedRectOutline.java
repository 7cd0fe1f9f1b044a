package deviceselection;

import H0.G0_2;
import H0.K0_2;
import H0.T_2;
import H0.V0_2;

/**
 * Shape outline made of a fixed rectangle with rounded corners; the layout size is ignored.
 */
public final class RoundedRectOutline implements V0_2 {
    private final G0.h_2 borderRect;
    private final float borderWidth;

    public RoundedRectOutline(G0.h_2 borderRect, float borderWidth) {
        Y9.s_2.e(borderRect, "borderRect");
        this.borderRect = borderRect;
        this.borderWidth = borderWidth;
    }

    @Override
    public G0_2 a(long size, o1.t_2 layoutDirection, o1.d_2 density) {
        Y9.s_2.e(layoutDirection, "layoutDirection");
        Y9.s_2.e(density, "density");
        K0_2 path = T_2.a();
        // The border width is also used as both corner radii.
        G0.h_2 roundedRect = G0.k_2.e(this.borderRect, G0.b_2.a(this.borderWidth, this.borderWidth));
        path.H(roundedRect);
        return new G0_2.a_2(path);
    }
}
