/*
 * Defines a closed polygon shape whose points are fractions of the drawn size, so one point list
 * scales to any width and height.
 */
package app.ui.compose;

import collections.CollectionHelpers;

import geometry.Offset;
import geometry.OffsetKt;
import geometry.Size;

import graphics.AndroidPath_androidKt;
import graphics.Outline;
import graphics.Path;
import com.garmin.android.lib.userinterface.Shape;

import internal.Intrinsics;

import com.garmin.android.lib.userinterface.Point;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unit.Density;
import unit.LayoutDirection;

public final class PointsShape implements Shape {

	private final List points;

	public PointsShape(List points) {
		Intrinsics.checkNotNullParameter(points, "points");
		this.points = points;
	}

	@Override
	public Outline createOutline(long j, LayoutDirection layoutDirection, Density density) {
		Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
		Intrinsics.checkNotNullParameter(density, "density");
		Path path = AndroidPath_androidKt.Path();
		List list = this.points;
		// The list size, defaulting to 10, is only a capacity hint for the scaled offsets.
		ArrayList arrayList = new ArrayList(CollectionHelpers.collectionSizeOrDefault(list, 10));
		Iterator it = list.iterator();
		while (true) {
			if (it.hasNext()) {
				Point point = (Point) it.next();
				// Points are relative to the shape's size
				arrayList.add(Offset.boxImpl(OffsetKt.Offset(point.getX() * Size.getWidthImpl(j), point.getY() * Size.getHeightImpl(j))));
			} else {
				// The path starts at the first scaled point, runs a line through every point, and
				// close joins the last point back to the first. For example, the points (0,0),
				// (1,0) and (0.5,1) at size 200x100 give the triangle (0,0), (200,0), (100,100).
				path.moveTo(Offset.getXImpl(((Offset) CollectionHelpers.startElement(arrayList)).unboxImpl()), Offset.getYImpl(((Offset) CollectionHelpers.startElement(arrayList)).unboxImpl()));
				Iterator it2 = arrayList.iterator();
				while (it2.hasNext()) {
					long x = ((Offset) it2.next()).unboxImpl();
					path.lineTo(Offset.getXImpl(x), Offset.getYImpl(x));
				}
				path.close();
				return new Outline.Generic(path);
			}
		}
	}

}
