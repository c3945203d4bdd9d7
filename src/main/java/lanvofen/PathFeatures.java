/*
 * Serializable, cloneable record of one path segment. It holds the ids and coordinates of its end
 * nodes and its center, its grade, distances, rolling resistence, bearing, grade type, cumulative
 * flat, uphill and downhill distances, speed limit and flags, plus references to the matching Path
 * and Node objects.
 */
package lanvofen;

import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;

import java.io.Serializable;

public class PathFeatures implements Serializable, Cloneable {
    int pathID;
    int fromNodeID;
    int toNodeID;
    double fromEasting;
    double fromNorthing;
    double fromElevation;
    double toEasting;
    double toNorthing;
    double toElevation;
    double centerEasting;
    double centerNorthing;
    double centerElevation;
    double centerX;
    double centerY;
    double centerZ;
    double segmentDeltaElevation;
    double segmentGrade;
    double segmentDistance;
    double segmentHorizontalDistance;
    double rollingResistence;
    double bearing;
    /**
     * The enter and exit distances, elevation changes, grades, change grades and angles are set by
     * neither constructor, so they stay 0 until assigned through package access.
     */
    double enterDistance;
    double enterDeltaElevation;
    double enterGrade;
    double exitDistance;
    double exitDeltaElevation;
    double exitGrade;
    double enterChangeGrade;
    double exitChangeGrade;
    double enterAngle;
    double exitAngle;
    double gradeType;
    double cumFlatDistance;
    double cumUpHillDistance;
    double cumDownHillDistance;
    boolean isIntersection;
    boolean isHeading;
    boolean isDump;
    double maxSpeed;
    /**
     * These three references are also left null by both constructors.
     */
    Path pathObject;
    Node fromNodeObject;
    Node toNodeObject;
    private static final long serialVersionUID = 1L;

    public PathFeatures(){
    }

    /**
     * Parameter order differs from field order: gradeType comes right after bearing here, so check
     * positions when adding or moving arguments.
     */
    public PathFeatures(int pathID, int fromNodeID, int toNodeID, double fromEasting, double fromNorthing, double fromElevation, double toEasting, double toNorthing, double toElevation, double centerEasting, double centerNorthing, double centerElevation, double centerX, double centerY, double centerZ, double segmentDeltaElevation, double segmentGrade, double segmentDistance, double segmentHorizontalDistance, double rollingResistence, double bearing, double gradeType, double cumFlatDistance, double cumUpHillDistance, double cumDownHillDistance, boolean isIntersection, boolean isHeading, boolean isDump, double maxSpeed){
        this.pathID = pathID;
        this.fromNodeID = fromNodeID;
        this.toNodeID = toNodeID;
        this.fromEasting = fromEasting;
        this.fromNorthing = fromNorthing;
        this.fromElevation = fromElevation;
        this.toEasting = toEasting;
        this.toNorthing = toNorthing;
        this.toElevation = toElevation;
        this.centerEasting = centerEasting;
        this.centerNorthing = centerNorthing;
        this.centerElevation = centerElevation;
        this.centerX = centerX;
        this.centerY = centerY;
        this.centerZ = centerZ;
        this.segmentDeltaElevation = segmentDeltaElevation;
        this.segmentGrade = segmentGrade;
        this.segmentDistance = segmentDistance;
        this.segmentHorizontalDistance = segmentHorizontalDistance;
        this.rollingResistence = rollingResistence;
        this.bearing = bearing;
        this.gradeType = gradeType;
        this.cumFlatDistance = cumFlatDistance;
        this.cumUpHillDistance = cumUpHillDistance;
        this.cumDownHillDistance = cumDownHillDistance;
        this.isIntersection = isIntersection;
        this.isHeading = isHeading;
        this.isDump = isDump;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
