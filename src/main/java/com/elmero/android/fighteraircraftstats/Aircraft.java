/*
 * Holds one aircraft's stats as a read-only record. The long constructor sets every field once,
 * and the class has only getters, so values never change afterwards. AircraftsDB builds one
 * instance per asset file, and MyArrayAdapter reads the model, id, thrust, speed, year and status
 * back through the getters.
 */
package com.elmero.android.fighteraircraftstats;

public class Aircraft {
	
	/**
	 * Status is also the fallback label that MyArrayAdapter shows when year is 0.
	 */
	private String jetType, origin, jetManufacturer, jetModel, status;
	private int year, crew; 
	/**
	 * These are stored as float, but the height, length, wingspan and wingArea getters widen them
	 * to double.
	 */
	private float wingspan, height, length, wingArea;
	private int emptyWeight, maxTakeoffWeight;
	private String engineManufacturer, engineType, engineModel;
	private int dryThrust, afterburnerThrust, engineQuantity;
	private int maxSpeed, range, combatRadius, ferryRange;
	private int serviceCeiling, rateOfClimb, wingLoading;
	private float thrustWeight;
	private String guns;
	private int hardpoints, weaponsPayload;
	/**
	 * The id is the asset file name without its last four characters. MyArrayAdapter uses it to
	 * build drawable names of the form "i" + id + "_min".
	 */
	private String id;
		
	/**
	 * With this constructor every String stays null and every number stays zero.
	 */
	public Aircraft() {
		
	}
	
	/**
	 * The order here differs from the field order: height, length, wingspan and wingArea come
	 * after status and crew. The call is positional, so swapping two adjacent float or int
	 * arguments still compiles.
	 */
	public Aircraft(String jetType, String origin, String jetManufacturer, String jetModel, int year, String status, int crew, float height, float length, float wingspan, float wingArea, 
			int emptyWeight, int maxTakeoffWeight, String engineManufacturer, String engineType, String engineModel, int dryThrust, int afterburnerThrust, 
			int engineQuantity, int maxSpeed, int range, int combatRadius, int ferryRange, int serviceCeiling, 
			int rateOfClimb, int wingLoading, float thrustWeight, String guns, int hardpoints, int weaponsPayload,
			String id) {
		
		// Each value is stored exactly as given, with no checks. Null strings and zero or negative
		// numbers are accepted as they are.
		this.jetType = jetType;
		this.origin = origin;
		this.jetManufacturer = jetManufacturer;
		this.jetModel = jetModel;
		this.status = status;
		this.year = year;
		this.crew = crew;
		this.height = height;
		this.length = length;
		this.wingspan = wingspan;
		this.wingArea = wingArea;
		this.emptyWeight = emptyWeight;
		this.maxTakeoffWeight = maxTakeoffWeight;
		this.engineManufacturer = engineManufacturer;
		this.engineType = engineType;
		this.engineModel = engineModel;
		this.dryThrust = dryThrust;
		this.afterburnerThrust = afterburnerThrust;
		this.engineQuantity = engineQuantity;
		this.maxSpeed = maxSpeed;
		this.range = range;
		this.combatRadius = combatRadius;
		this.ferryRange = ferryRange;
		this.serviceCeiling = serviceCeiling;
		this.rateOfClimb = rateOfClimb;
		this.wingLoading = wingLoading;
		this.thrustWeight = thrustWeight;
		this.guns = guns;
		this.hardpoints = hardpoints;
		this.weaponsPayload = weaponsPayload;
		this.id = id;
		
	}
	
	public String getJetType() {
		return jetType;
	}
	
	public String getOrigin() {
		return origin;
	}
	
	public String getJetManufacturer() {
		return jetManufacturer;
	}

	public String getJetModel() {
		return jetModel;
	}

	public int getYear() {
		return year;
	}

	public int getCrew() {
		return crew;
	}
	
	/**
	 * The float is widened to double without rounding, so a stored 0.1f reads back as
	 * 0.10000000149011612 rather than 0.1.
	 */
	public double getHeight() {
		return height;
	}
	
	public double getLength() {
		return length;
	}

	public double getWingspan() {
		return wingspan;
	}
	
	public double getWingArea() {
		return wingArea;
	}

	public int getEmptyWeight() {
		return emptyWeight;
	}

	public int getMaxTakeoffWeight() {
		return maxTakeoffWeight;
	}
	
	public String getEngineManufacturer() {
		return engineManufacturer;
	}
	
	public String getEngineType() {
		return engineType;
	}
	
	public String getEngineModel() {
		return engineModel;
	}
	
	public int getDryThrust() {
		return dryThrust;
	}
	
	public int getAfterburnerThrust() {
		return afterburnerThrust;
	}
	
	public int getEngineQuantity() {
		return engineQuantity;
	}
	
	public int getMaxSpeed() {
		return maxSpeed;
	}
	
	public int getRange() {
		return range;
	}
	
	public int getCombatRadius() {
		return combatRadius;
	}

	public int getFerryRange() {
		return ferryRange;
	}

	public int getServiceCeiling() {
		return serviceCeiling;
	}

	public int getRateOfClimb() {
		return rateOfClimb;
	}

	public int getWingLoading() {
		return wingLoading;
	}

	/**
	 * Unlike the four dimension getters, this one keeps the float type.
	 */
	public float getThrustWeight() {
		return thrustWeight;
	}

	public String getGuns() {
		return guns;
	}

	public int getHardpoints() {
		return hardpoints;
	}

	public int getWeaponsPayload() {
		return weaponsPayload;
	}

	/**
	 * For an instance from the no-arg constructor this returns null.
	 */
	public String getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}

}
