/*
 * A serializable record of one mining schedule entry: a load location, a material type id, a
 * sequence number, the scheduled quantity and the quantity mined so far. The four-argument
 * constructor starts the mined quantity at zero.
 */
package lanvofen;

import java.io.Serializable;

public class MiningSchedule
	implements Serializable
{
	LoadLocation loadLocation;
	int materialTypeID, sequence;
	double schduledQuan, minedQuan;
	
	private static final long serialVersionUID = 1L;
	
	public MiningSchedule()
	{	
	}
	
	public MiningSchedule(LoadLocation target, int material, int sequence, double quan)
	{
		loadLocation = target;
		materialTypeID = material;
		this.sequence = sequence;
		schduledQuan = quan;
		minedQuan = 0;
	}
	
	@Override
	public String toString()
	{
		// Dereferences loadLocation, so this throws a NullPointerException on an object built with
		// the no-argument constructor. Quantities print as mined over scheduled, for example "quan
		// = 0.0 / 500.0".
		StringBuilder sb = new StringBuilder("loadLocationID = ");
		
		sb.append(loadLocation.locationName);
		sb.append(' ');
		
		sb.append("materialTypeID = ");
		sb.append(materialTypeID);
		sb.append(' ');
		
		sb.append("sequence = ");
		sb.append(sequence);
		sb.append(' ');
		
		sb.append("quan = ");
		sb.append(minedQuan);
		sb.append(" / ");
		sb.append(schduledQuan);
		
		return sb.toString();
	}
}
