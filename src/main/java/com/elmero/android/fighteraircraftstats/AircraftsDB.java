/*
 * Loads aircraft descriptions from the app's assets into static lists shared by every instance.
 * The constructor does the work only while the list is empty. Each file in the aircrafts asset
 * folder is read line by line in a fixed order. Each value is the text after the first colon, and
 * the collected values go to the Aircraft constructor.
 */
package com.elmero.android.fighteraircraftstats;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AircraftsDB {

	/**
	 * Because the list is static, one load serves every later instance. Entries follow the order
	 * that AssetManager.list returns.
	 */
	public static ArrayList<Aircraft> aircrafts = new ArrayList<>();
	public static ArrayList<String> types = new ArrayList<>();
	public static ArrayList<String> classes = new ArrayList<>();

	/**
	 * The AssetManager lists the file names, and the Resources object's own AssetManager opens
	 * each file.
	 */
	public AircraftsDB(AssetManager am, Resources rs) throws IOException {

		// This guard makes loading happen at most once. If a file fails partway through, the
		// aircraft already added keep the list non-empty, so a later construction does not retry.
		if (aircrafts.isEmpty()) {

			/*
			 * Load aircafts from the txt files. In first place we get the list
			 * of the files with the list method of the AssetManager. Then we go
			 * one by one reading them with streams and creating new Aircrafts
			 * with the values obtained.
			 */
			String[] fileList = am.list("aircrafts");
			// list returns names relative to the folder, which is why the folder is prefixed to
			// build the path.
			for (String file : fileList) {
				BufferedReader br = null;
				String path = "aircrafts" + "/" + file;

				try {
					br = new BufferedReader(new InputStreamReader(rs.getAssets()
							.open(path)));
				} catch (IOException e) {
					e.printStackTrace();
				}

				try {
				// Values
				String line;

				// The first line of each file is discarded before the fields are read.
				br.readLine();// Avoid first element of the file

/* 1-4 */line = br.readLine();
				// split(":")[1] takes the text between the first and second colon, so
				// "Type:Fighter" gives "Fighter". A line with nothing after its first colon throws
				// ArrayIndexOutOfBoundsException, and a missing line gives null and a
				// NullPointerException.
				String jetType = line.split(":")[1];

/*1-5 */line = br.readLine();
				String origin = line.split(":")[1]; 

				line = br.readLine();
	/*1-6*/			String jetManufacturer = line.split(":")[1]; 

				line = br.readLine();
	/*1-7*/			String jetModel = line.split(":")[1]; 

				// Integer.parseInt does not trim, so "Year: 1990" throws NumberFormatException.
				// Float.parseFloat does trim surrounding spaces. A year of 0 makes the adapter
				// show the status instead.
				line = br.readLine();
 /*1-8*/		int year = Integer.parseInt(line.split(":")[1]);
		
				line = br.readLine();
/*1-9*/			String status = line.split(":")[1];
				
				line = br.readLine();
/*1-10*/		int crew = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-11*/		float height = Float.parseFloat(line.split(":")[1]);

				line = br.readLine();
/*1-12*/		float length = Float.parseFloat(line.split(":")[1]);
				
				line = br.readLine();
/*1-13*/		float wingspan = Float.parseFloat(line.split(":")[1]);

				line = br.readLine();
/*1-14*/		float wingArea = Float.parseFloat(line.split(":")[1]);

				line = br.readLine();
/*1-15*/		int emptyWeight = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-16*/		int maxTakeoffWeight = Integer.parseInt(line.split(":")[1]);

				// Skipped lines must still be read to keep the later fields aligned. Removing any
				// readLine call shifts every field after it.
				line = br.readLine();// Avoid 1-17 line

				line = br.readLine();// Avoid 1-18 line

				line = br.readLine();
/*1-19*/		String engineManufacturer = line.split(":")[1];
	
				line = br.readLine();
/*1-20*/		String engineType = line.split(":")[1];
				
				line = br.readLine();
/*1-21*/		String engineModel = line.split(":")[1];

				line = br.readLine();
/*1-22*/		int dryThrust = Integer.parseInt(line.split(":")[1]);
				
				line = br.readLine();
/*1-23*/		int afterburnerThrust = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-24*/		int engineQuantity = Integer.parseInt(line.split(":")[1]);
				
				line = br.readLine();// Avoid 1-25 line
				line = br.readLine();// Avoid 1-26 line

				line = br.readLine();
/*1-27*/		int maxSpeed = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-28*/		int range = Integer.parseInt(line.split(":")[1]);
				
				line = br.readLine();
/*1-29*/		int combatRadius = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-30*/		int ferryRange = Integer.parseInt(line.split(":")[1]);
						
				line = br.readLine();
/*1-31*/		int serviceCeiling = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-32*/		int rateOfClimb = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-33*/		int wingLoading = Integer.parseInt(line.split(":")[1]);

				line = br.readLine();
/*1-34*/		float thrustWeight = Float.parseFloat(line.split(":")[1]);

				line = br.readLine();// Avoid 1-35 line
				line = br.readLine();// Avoid 1-36 line
				
				line = br.readLine();
/*1-37*/		String guns = line.split(":")[1];
						
				line = br.readLine();
/*1-38*/		int hardpoints = Integer.parseInt(line.split(":")[1]);

				// After this last value, the id is taken from the file name by dropping its last
				// four characters, so "abc.txt" gives "abc".
				line = br.readLine();
/*1-39*/		int weaponsPayload = Integer.parseInt(line.split(":")[1]);
				
/*1-1*/			String id = file.substring(0, file.length()-4);
				
				// Adding the new acircraft to the DB
				aircrafts.add(new Aircraft(jetType, origin, jetManufacturer, jetModel,
						year, status, crew, height, length, wingspan, wingArea, emptyWeight, maxTakeoffWeight, engineManufacturer, engineType, engineModel, 
						dryThrust, afterburnerThrust, engineQuantity, maxSpeed, range, combatRadius, ferryRange, 
						serviceCeiling, rateOfClimb, wingLoading, thrustWeight, guns, hardpoints, weaponsPayload, id));
				} finally {
					// Closing in finally releases the stream whether parsing succeeded or threw. A
					// parse exception still leaves the constructor after the close.
					br.close();
				}
			}

		}

	}

}
