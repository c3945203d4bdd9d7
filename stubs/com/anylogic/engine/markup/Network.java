// Stand-in for the simulation engine's Network: shortest routes and distances over the road network's nodes and paths.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class Network implements LevelElement {
	private final Agent owner;

	public Network(Agent owner, String name, int drawMode, double z, boolean isPublic, boolean visible) {
		this.owner = owner;
	}

	/** Routes follow the nodes' own connections, so the network keeps no list of its elements. */
	public void addAll(NetworkMarkupElement... elements) {
	}

	/** Length of the shortest route from n1 to n2 in the given unit; infinite when there is none. */
	public double getDistance(Node n1, Node n2, Object options, LengthUnits units) {
		List<NetworkMarkupElement> route = findRoute(n1, n2);
		if (route == null)
			return Double.POSITIVE_INFINITY;
		double sum = 0;
		for (NetworkMarkupElement e : route)
			if (e instanceof Path)
				sum += ((Path) e).length(units);
		return sum;
	}

	/** Straight-line 3-D distance between two points given in pixels, in the given unit. */
	public double getPlainDistance(Point p1, Point p2, LengthUnits units) {
		double dx = p2.x - p1.x, dy = p2.y - p1.y, dz = p2.z - p1.z;
		return owner.getScale().toLengthUnits(Math.sqrt(dx * dx + dy * dy + dz * dz), units);
	}

	/**
	 * The shortest route (by path length) from one node to another over the nodes' connections:
	 * the nodes and paths in travel order, source first and destination last, path k between
	 * node k and node k+1. A route from a node to itself is that node alone; null when the
	 * destination cannot be reached.
	 */
	public static List<NetworkMarkupElement> findRoute(Node from, Node to) {
		Map<Node, Double> dist = new IdentityHashMap<>();
		Map<Node, Path> via = new IdentityHashMap<>();
		PriorityQueue<Object[]> queue = new PriorityQueue<>((a, b) -> {
			int c = Double.compare((Double) a[1], (Double) b[1]);
			return c != 0 ? c : Long.compare((Long) a[2], (Long) b[2]);
		});
		long seq = 0;
		dist.put(from, 0.0);
		queue.add(new Object[]{from, 0.0, seq++});
		while (!queue.isEmpty()) {
			Object[] top = queue.poll();
			Node n = (Node) top[0];
			double d = (Double) top[1];
			if (d > dist.get(n))
				continue;
			if (n == to)
				break;
			for (Path p : n.getConnections()) {
				Node next;
				if (p.getSource() == n)
					next = p.getTarget();
				else if (p.getTarget() == n)
					next = p.getSource();
				else
					continue;
				if (next == null)
					continue;
				double nd = d + p.length();
				Double old = dist.get(next);
				if (old == null || nd < old) {
					dist.put(next, nd);
					via.put(next, p);
					queue.add(new Object[]{next, nd, seq++});
				}
			}
		}
		if (!dist.containsKey(to))
			return null;
		List<NetworkMarkupElement> route = new ArrayList<>();
		Node n = to;
		route.add(n);
		while (n != from) {
			Path p = via.get(n);
			n = p.getTarget() == n ? p.getSource() : p.getTarget();
			route.add(p);
			route.add(n);
		}
		Collections.reverse(route);
		return route;
	}
}
