/*
 * Serializable record of one node: its id, its easting, northing and elevation, its model x, y and
 * z, and whether it is an area node.
 */
package lanvofen;

import com.anylogic.engine.markup.Node;

import java.io.Serializable;

public class NodeFeatures implements Serializable {
    int nodeID;
    double easting;
    double northing;
    double elevation;
    double nodeX;
    double nodeY;
    double nodeZ;
    boolean isAreaNode;
    /**
     * Neither constructor sets nodeObject, so it stays null until it is assigned through package
     * access.
     */
    Node nodeObject;
    private static final long serialVersionUID = 1L;

    public NodeFeatures(){
    }

    public NodeFeatures(int nodeID, double easting, double northing, double elevation, double nodeX, double nodeY, double nodeZ, boolean isAreaNode){
        this.nodeID = nodeID;
        this.easting = easting;
        this.northing = northing;
        this.elevation = elevation;
        this.nodeX = nodeX;
        this.nodeY = nodeY;
        this.nodeZ = nodeZ;
        this.isAreaNode = isAreaNode;
    }
}
