/*
 * Wraps a list of pain points with add, remove and replace-by-location operations. byAdding and
 * byRemoving change the existing list in place and return a new wrapper around that same list, so
 * the old and new objects stay in step.
 */
package com.brasatia.thumbsup.model.painlocator;

import java.util.ArrayList;

public class PainPoints {

    ArrayList<PainPoint> points;

    public PainPoints() {
        super();
        points = new ArrayList<PainPoint>();
    }

    public PainPoints(PainPoint painPoint) {
        super();
        points = new ArrayList<PainPoint>();
        points.add(painPoint);
    }

    public PainPoints(ArrayList<PainPoint> newPoints) {
        super();
        points = newPoints;
    }

    // MARK: - Updating individual points
    public PainPoints byAdding(PainPoint addingPoint) {
        ArrayList<PainPoint> updatedPoints = points;
        updatedPoints.add(addingPoint);
        return new PainPoints(updatedPoints);
    }

    public PainPoints byRemoving(PainPoint removingPoint) {
        ArrayList<PainPoint> updatedPoints = points;
        updatedPoints.remove(removingPoint);
        return new PainPoints(updatedPoints);
    }

    public PainPoint updatePainPoint(PainPoint updatingPoint) {

        for (PainPoint painPoint : points) {
            // Points match by location equality, so at most one point is replaced per call; the
            // loop returns right after changing the list, before iterating any further.
            if (painPoint.location.equals(updatingPoint.location)) {
                points.remove(painPoint);
                points.add(updatingPoint);
                return painPoint;
            }
        }
        return null;
    }

    public ArrayList<PainPoint> getPoints() {
        return points;
    }

}
