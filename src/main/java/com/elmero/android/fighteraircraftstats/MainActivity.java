/*
 * Runs an aircraft browser in one activity that swaps four stacked layouts instead of starting new
 * activities: a sortable list, a detail page for one aircraft, a two-aircraft comparison, and a
 * full-screen image. onCreate loads AircraftsDB, sorts its shared static list by model name,
 * copies the names for the comparison spinners, reads the stored unit choice and then shows the
 * list. Each startV method hides the other three layouts, records the visible one in actualView
 * and fills its own views, while onItemSelected and onBackPressed branch on that field. The metric
 * field, set from SharedPreferences or the unit dialog, picks SI at 1; in this class's formatting
 * any other value gives U.S. units.
 */
package com.elmero.android.fighteraircraftstats;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;

public class MainActivity extends Activity implements AdapterView.OnItemSelectedListener{
	
	/**
	 * Each startV method sets this; onBackPressed and onItemSelected read it to decide what a back
	 * press or a spinner choice means.
	 */
	private int actualView;
	// 1 = ListActivity
	// 2 = Activity which shows aircraft details
	// 3 = Active Activity which starts comparator
	// 4 = Activity which shows the aircraft image
	
	private int metric;
	//1 = SI
	//2 = US

	private String v1Rule = "name";
	
	/**
	 * Looked up again on every v1UpdateListView call, which also replaces its adapter.
	 */
	private ListView v1ListView;
	
	/**
	 * Created and bound on the first startV1 only; the null check stops later visits from
	 * rebinding it, so the chosen sort rule survives tab switches.
	 */
	private Spinner v1Spinner;
	
	/**
	 * Aircraft shown by startV2 and startV4; set from the tapped list row, and read again when a
	 * back press from the image view calls startV2.
	 */
	private Aircraft v2Aircraft;
	
	/**
	 * Section toggles for the detail view: 1 means the content layout is showing, 0 that it is
	 * collapsed. The title click listeners flip them, and because these fields outlive each
	 * startV2 call, a collapsed section stays collapsed for the next aircraft.
	 */
	private int v2GeneralVisibleCheck = 1;
	private int v2DimensionVisibleCheck = 1;
	private int v2EngineVisibleCheck = 1;
	private int v2PerformanceVisibleCheck = 1;
	private int v2ArmamentVisibleCheck = 1;
	
	/**
	 * Same toggle scheme for the comparison view's five sections, driven by v3HideLayout and
	 * v3ShowLayout.
	 */
	private int v3GeneralVisibleCheck = 1;
	private int v3DimensionVisibleCheck = 1;
	private int v3EngineVisibleCheck = 1;
	private int v3PerformanceVisibleCheck = 1;
	private int v3ArmamentVisibleCheck = 1;
	
	/**
	 * Model names in alphabetical order, copied once in onCreate; later in-place sorts of
	 * AircraftsDB.aircrafts by v1SortList do not reorder this array, so the comparison spinners
	 * stay alphabetical.
	 */
	private String[] v3NameList;
	
	/**
	 * Bound once by startV3; both share one adapter over v3NameList and report to this activity,
	 * where onItemSelected tells them apart by view id.
	 */
	private Spinner v3A1Spinner;
	private Spinner v3A2Spinner;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);		
		
		 //initialize data
		 try {
			// Constructing AircraftsDB fills the static AircraftsDB.aircrafts list that the rest
			// of this class reads; an IOException is printed and startup continues.
			new AircraftsDB(this.getAssets(), this.getResources());
		} catch (IOException e) {
			e.printStackTrace();
		}
		 
		 //initialize interstitial ad
		 new MyInterstitialManager(this);
		 
		 //set sorting for AircraftList - by name
		 Collections.sort(AircraftsDB.aircrafts, new Comparator<Aircraft>() {
			    public int compare(Aircraft o1, Aircraft o2) {
			    	// String.compareTo compares character codes, so a model starting with "Z"
			    	// sorts before one starting with "a".
			    	return o1.getJetModel().compareTo(o2.getJetModel());
			    }
		});
		 
		//generate NameList for V3
		v3NameList = new String[AircraftsDB.aircrafts.size()];
		int count = 0;
		// Runs after the sort above, so index 0 holds the alphabetically first model.
		for (Aircraft x : AircraftsDB.aircrafts) {
			v3NameList[count] = x.getJetModel();
			count++;
		}
		
		//set onClickListener
		TextView listText = (TextView) findViewById(R.id.textList);
		// The two tab labels switch between the list and comparison views; the detail and image
		// views are reached only from inside the list.
		listText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startV1();
			}
		});
		
		TextView comparatorText = (TextView) findViewById(R.id.textComparator);
		comparatorText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startV3();
			}
		});
		 
		//checking shared preferences if metric is set
		SharedPreferences settings = getSharedPreferences("METRIC", MODE_PRIVATE);
		// The default "0" marks a first run with no unit chosen yet, which triggers the dialog
		// below.
		String metricValue = settings.getString("value", "0");
		metric = Integer.parseInt(metricValue);
		if (metric == 0) {
		// show returns at once, so startV1 below runs with metric still 0 (rendered as U.S. units
		// here), and the dialog's button handlers refill the list once a unit is picked.
		startDialog();
		}
		
		 //start first activity
		 startV1();
	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true displays the menu; any item chosen from it opens the unit dialog through
		// onOptionsItemSelected.
		return true;
	}
	
	/**
	 * Shows the list view: counts a screen change for MyInterstitialManager, reloads the banner
	 * ad, swaps layout visibility and tab colours, binds the sort spinner on first use, then
	 * re-sorts AircraftsDB.aircrafts by v1Rule and rebuilds the list adapter. Called from
	 * onCreate, the list tab, and a back press from the detail view.
	 */
	private void startV1() {
		//MyInterstitialManager
		MyInterstitialManager.increment();
		
		//adBanner
		AdView adView = (AdView) this.findViewById(R.id.adView);
		// A new AdRequest on every view switch makes the banner load again each time the user
		// changes view.
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
				
		actualView = 1;		
		// One of the four layouts is made VISIBLE and the other three GONE, so the hidden ones
		// take no space in the shared parent.
		LinearLayout ll = (LinearLayout) findViewById(R.id.v1LinearLayout);
		ll.setVisibility(View.VISIBLE);
		ll = (LinearLayout) findViewById(R.id.v2LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v3LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v4LinearLayout);
		ll.setVisibility(View.GONE);
		
		// The active tab gets a fully transparent background and the inactive one a translucent
		// black with alpha 0x75; startV3 sets the reverse.
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.v1Tab);
		rl.setBackgroundColor(Color.parseColor("#00000000"));
		rl = (RelativeLayout) findViewById(R.id.v3Tab);
		rl.setBackgroundColor(Color.parseColor("#75000000"));
		
		// The active tab's label uses the same translucent black, and the inactive one a solid
		// grey.
		TextView tv = (TextView) findViewById(R.id.textList);
		tv.setTextColor(Color.parseColor("#75000000"));
		tv = (TextView) findViewById(R.id.textComparator);
		tv.setTextColor(Color.parseColor("#777777"));
		
		//nastaveni spinnera
		if (v1Spinner == null) {
			// These display strings double as sort keys: onItemSelected copies the chosen one into
			// v1Rule and v1SortList matches the exact text, so renaming an entry here needs the
			// same change there.
			String[] rules={"Name", "Engine power", "Introduction year", "Top speed"};
			v1Spinner=(Spinner)this.findViewById(R.id.v1Spinner);
			// Both overrides cast the stock row view to TextView, which holds for
			// android.R.layout.simple_spinner_item and simple_spinner_dropdown_item, whose root is
			// a TextView.
			ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,rules) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// Get the item view
					View view = super.getView(position, convertView, parent);
 
					TextView tv = (TextView) view;
					tv.setGravity(Gravity.LEFT);
					tv.setTextSize(20f);
					tv.setTextColor(Color.BLACK);
					return view;
			    }
				@Override
			    public View getDropDownView(int position, View convertView, ViewGroup parent) {
 
					View view = super.getDropDownView(position, convertView, parent);
 
					TextView tv = (TextView) view;
 
					tv.setGravity(Gravity.LEFT);
					tv.setTextSize(20f);
					return view;
			    }
			};
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);		
			v1Spinner.setAdapter(adapter);
			// Android reports the spinner's initial selection once it is laid out, so this
			// listener fires with position 0 and sets v1Rule to "Name" without any user action.
			v1Spinner.setOnItemSelectedListener(this);
		}
		
		
		
		// v1Rule starts as "name", which matches none of v1SortList's branches, so the first call
		// keeps the name order set in onCreate; Collections.sort is stable, so under later rules
		// aircraft with equal keys keep their previous relative order.
		v1SortList();
		
		// The adapter is rebuilt rather than notified because it receives metric and v1Rule as
		// constructor arguments.
		v1UpdateListView();
	}
	
	/**
	 * Shows the detail page for v2Aircraft, which the list click listener must set first. Every
	 * value is formatted from metric at call time, so a unit change made while this page is open
	 * shows only after the page is rebuilt. A zero numeric value counts as missing and shows "not
	 * available"; a zero year shows "unknown".
	 */
	private void startV2() {
		//MyInterstitialManager
		MyInterstitialManager.increment();
		
		//adBanner
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		actualView = 2;
		Aircraft aircraft = v2Aircraft;
		// Pattern ###.## prints at most two decimals and drops trailing zeros: a height of 5.09 m
		// becomes 16.69947 ft and prints as "16.7".
		DecimalFormat df = new DecimalFormat("###.##");
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.v1LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v2LinearLayout);
		ll.setVisibility(View.VISIBLE);
		ll = (LinearLayout) findViewById(R.id.v3LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v4LinearLayout);
		ll.setVisibility(View.GONE);
		
		//ImageView
		ImageView iv = (ImageView) findViewById(R.id.v2Image);
		// Drawables follow the name pattern "i" + id + "_00"; getIdentifier looks the name up at
		// runtime and returns 0 when no such drawable exists.
		iv.setImageResource(getResources().getIdentifier("i" + aircraft.getId() + "_00", "drawable", getPackageName()));
		
		//ImageView event OnClickListener
		iv.setOnClickListener(new MyOnClickListener(aircraft, this){

			// Tapping the image asks before changing the wallpaper; MyOnClickListener carries the
			// aircraft and context into these anonymous subclasses, and the same class also serves
			// as the dialog's positive-button listener.
			@Override
			public void onClick(View v) {
                new AlertDialog.Builder(context)
                .setTitle("Set Wallpaper")
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage("Do you want to set this image as wallpaper?")
                .setPositiveButton(android.R.string.yes,
                		new MyOnClickListener (aircraft, context){
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// WallpaperManager.setResource applies the same drawable as the
								// system wallpaper; an IOException is printed and the dialog
								// closes.
								WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
				                try {
				                    wallpaperManager.setResource(MainActivity.this.getResources().getIdentifier
				                    ("i" + aircraft.getId() + "_00", "drawable", MainActivity.this.getPackageName()));
				                } catch (IOException e) {
				                    e.printStackTrace();
				                }
							}	                                    	
				}).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // The negative button does nothing beyond the dialog's own dismissal.
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
				
			}});
		
		//ImageView event OnLongClickListener shows the image alone
		iv.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				startV4();
				// Returning true consumes the long press, so the tap listener above does not also
				// fire and no wallpaper dialog opens.
				return true;
			}
		});
		
		//GeneralTitleText
		TextView tv = (TextView) findViewById(R.id.v2GeneralTitleText);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is replaced on every startV2 call, but the toggle state lives in a
				// field, so the next tap flips the section from its current state.
				if (v2GeneralVisibleCheck == 1) {
					v2HideLayout("general"); v2GeneralVisibleCheck = 0;} 
				else {
					v2ShowLayout("general");v2GeneralVisibleCheck = 1;}
			}
		});
			
		//Origin
		tv=(TextView) findViewById(R.id.v2Origin);
		tv.setText(aircraft.getOrigin());
		
		//JetManufacturer
		tv=(TextView) findViewById(R.id.v2JetManufacturer);
		tv.setText(aircraft.getJetManufacturer());
		
		//JetModel
		tv=(TextView) findViewById(R.id.v2JetModel);
		tv.setText(aircraft.getJetModel());
		
		//Year
		tv=(TextView) findViewById(R.id.v2Year);
		// The ternary mixes an int and a String, so the year is boxed and the trailing + "" turns
		// either branch into text: 0 gives "unknown", 1983 gives "1983".
		tv.setText(((aircraft.getYear()!=0)?aircraft.getYear():"unknown") + "");
		
		//Status
		tv = (TextView) findViewById(R.id.v2Status);
		tv.setText(aircraft.getStatus());
		
		//Crew
		tv=(TextView) findViewById(R.id.v2Crew);
		tv.setText(aircraft.getCrew() + "");
		
		//DimensionTitleText
		tv = (TextView) findViewById(R.id.v2DimensionTitleText);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v2DimensionVisibleCheck == 1) {
					v2HideLayout("dimension"); v2DimensionVisibleCheck = 0;} 
				else {
					v2ShowLayout("dimension");v2DimensionVisibleCheck = 1;}
			}
		});
					
		//Height
		tv=(TextView) findViewById(R.id.v2Height);
		// metric 1 prints metres; any other value converts at 3.280839 ft per metre, so 19.43 m
		// prints as "63.75 ft".
		tv.setText(((metric==1)?(""+df.format(aircraft.getHeight()))+" m":(""+df.format(aircraft.getHeight()*3.280839))+" ft"));
		
		//Length
		tv=(TextView) findViewById(R.id.v2Length);
		tv.setText(((metric==1)?(""+df.format(aircraft.getLength()))+" m":(""+df.format(aircraft.getLength()*3.280839))+" ft"));
		
		//Wingspan
		tv=(TextView) findViewById(R.id.v2Wingspan);
		tv.setText(((metric==1)?(""+df.format(aircraft.getWingspan()))+" m":(""+df.format(aircraft.getWingspan()*3.280839))+" ft"));
		
		//WingArea
		tv=(TextView) findViewById(R.id.v2WingArea);
		// Square metres convert at 10.76391 ft² per m²: 50 m² gives 538.1955, printed as "538.2
		// ft^2".
		tv.setText(((metric==1)?(""+df.format(aircraft.getWingArea()))+" m^2":(""+df.format(aircraft.getWingArea()*10.76391))+" ft^2"));
		
		//EmptyWeight
		tv=(TextView) findViewById(R.id.v2EmptyWeight);
		// Weights convert at 2.204622 lb per kg: 12000 kg gives 26455.464, printed as "26455.46
		// lb".
		tv.setText(((metric==1)?(""+df.format(aircraft.getEmptyWeight()))+" kg":(""+df.format(aircraft.getEmptyWeight()*2.204622))+" lb"));
		
		//MaxTakeoffWeight
		tv=(TextView) findViewById(R.id.v2MaxTakeoffWeight);
		tv.setText(((metric==1)?(""+df.format(aircraft.getMaxTakeoffWeight()))+" kg":(""+df.format(aircraft.getMaxTakeoffWeight()*2.204622))+" lb"));
		
		
		//EngineTitleText
		tv = (TextView) findViewById(R.id.v2EngineTitleText);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v2EngineVisibleCheck == 1) {
					v2HideLayout("engine"); v2EngineVisibleCheck = 0;} 
				else {
					v2ShowLayout("engine");v2EngineVisibleCheck = 1;}
			}
		});
		
		//EngineManufacturer
		tv=(TextView) findViewById(R.id.v2EngineManufacturer);
		tv.setText(aircraft.getEngineManufacturer());
		
		//EngineType
		tv=(TextView) findViewById(R.id.v2EngineType);
		tv.setText(aircraft.getEngineType());
		
		//EngineModel
		tv=(TextView) findViewById(R.id.v2EngineModel);
		tv.setText(aircraft.getEngineModel());
		
		//DryThrust
		tv=(TextView) findViewById(R.id.v2DryThrust);
		// These values skip DecimalFormat: SI prints the raw number and U.S. rounds with
		// Math.round, so 79000 N × 0.224808 = 17759.83 prints as "17760 lbf". The zero check comes
		// first and gives "not available" in either unit.
		tv.setText(((aircraft.getDryThrust()!=0)?(metric==1)?(""+aircraft.getDryThrust()+" N"):(""+Math.round(aircraft.getDryThrust()*0.224808)+" lbf"):"not available")+"");

		//AfterburnerThrust
		tv=(TextView) findViewById(R.id.v2AfterburnerThrust);
		tv.setText(((aircraft.getAfterburnerThrust()!=0)?(metric==1)?(""+aircraft.getAfterburnerThrust()+" N"):(""+Math.round(aircraft.getAfterburnerThrust()*0.224808)+" lbf"):"not available")+"");
		
		//EngineQuantity
		tv=(TextView) findViewById(R.id.v2EngineQuantity);
		tv.setText(aircraft.getEngineQuantity() + "");
		
		//PerformanceTitleText
		tv = (TextView) findViewById(R.id.v2PerformanceTitleText);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v2PerformanceVisibleCheck == 1) {
					v2HideLayout("performance"); v2PerformanceVisibleCheck = 0;} 
				else {
					v2ShowLayout("performance");v2PerformanceVisibleCheck = 1;}
			}
		});
			
		//MaxSpeed
		tv=(TextView) findViewById(R.id.v2MaxSpeed);
		// km/h converts to mph at 0.621371: 2400 km/h gives 1491.29, printed as "1491 mph".
		tv.setText(((aircraft.getMaxSpeed()!=0)?(metric==1)?(""+aircraft.getMaxSpeed()+" km/h"):(""+Math.round(aircraft.getMaxSpeed()*0.621371)+" mph"):"not available")+"");
		
		//Range
		tv=(TextView) findViewById(R.id.v2Range);
		// Distances use 0.539956 nautical miles per km, not statute miles: 1000 km gives 539.956,
		// printed as "540 nmi".
		tv.setText(((aircraft.getRange()!=0)?(metric==1)?(""+aircraft.getRange()+" km"):(""+Math.round(aircraft.getRange()*0.539956)+" nmi"):"not available")+"");
		
		//FerryRange
		tv=(TextView) findViewById(R.id.v2FerryRange);
		tv.setText(((aircraft.getFerryRange()!=0)?(metric==1)?(""+aircraft.getFerryRange()+" km"):(""+Math.round(aircraft.getFerryRange()*0.539956)+" nmi"):"not available")+"");
		
		//CombatRadius
		tv=(TextView) findViewById(R.id.v2CombatRadius);
		tv.setText(((aircraft.getCombatRadius()!=0)?(metric==1)?(""+aircraft.getCombatRadius()+" km"):(""+Math.round(aircraft.getCombatRadius()*0.539956)+" nmi"):"not available")+"");
		
		//ServiceCeiling
		tv=(TextView) findViewById(R.id.v2ServiceCeiling);
		// Ceiling and climb rate reuse the metres-to-feet factor; climb stays per second, so 250
		// m/s gives 820.21 and prints as "820 ft/s".
		tv.setText(((aircraft.getServiceCeiling()!=0)?(metric==1)?(""+aircraft.getServiceCeiling()+" m"):(""+Math.round(aircraft.getServiceCeiling()*3.280839)+" ft"):"not available")+"");
		
		//RateOfClimb
		tv=(TextView) findViewById(R.id.v2RateOfClimb);
		tv.setText(((aircraft.getRateOfClimb()!=0)?(metric==1)?(""+aircraft.getRateOfClimb()+" m/s"):(""+Math.round(aircraft.getRateOfClimb()*3.280839)+" ft/s"):"not available")+"");
		
		//WingLoading
		tv=(TextView) findViewById(R.id.v2WingLoading);
		// Wing loading is labelled only kg or lb and is converted like a plain weight.
		tv.setText(((aircraft.getWingLoading()!=0)?(metric==1)?(""+aircraft.getWingLoading()+" kg"):(""+Math.round(aircraft.getWingLoading()*2.204622)+" lb"):"not available")+"");
		
		//ThrustWeight
		tv=(TextView) findViewById(R.id.v2ThrustWeight);
		// Thrust-to-weight has no unit, so only the zero check applies.
		tv.setText(((aircraft.getThrustWeight()!=0)?(aircraft.getThrustWeight()+""):"not available")+"");
		
		
		//ArmamentTitleText
		tv = (TextView) findViewById(R.id.v2ArmamentTitleText);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v2ArmamentVisibleCheck == 1) {
					v2HideLayout("armament"); v2ArmamentVisibleCheck = 0;} 
				else {
					v2ShowLayout("armament");v2ArmamentVisibleCheck = 1;}
			}
		});
			
		//Guns
		tv=(TextView) findViewById(R.id.v2Guns);
		tv.setText(aircraft.getGuns());
		
		//Hardpoints
		tv=(TextView) findViewById(R.id.v2Hardpoints);
		tv.setText(aircraft.getHardpoints() + "");
		
		//WeaponsPayload
		tv=(TextView) findViewById(R.id.v2WeaponsPayload);
		tv.setText(((aircraft.getWeaponsPayload()!=0)?(metric==1)?(""+aircraft.getWeaponsPayload()+" kg"):(""+Math.round(aircraft.getWeaponsPayload()*2.204622)+" lb"):"not available")+"");
		
	}	
	
	/**
	 * Shows the comparison page with the same ad, visibility and tab handling as startV1, colours
	 * swapped. The two spinners are bound only on the first call, so their selections and filled
	 * columns persist across tab switches, while the section title listeners are attached again on
	 * every call.
	 */
	private void startV3() {
		//MyInterstitialManager
		MyInterstitialManager.increment();

		//adBanner
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

		actualView = 3;
		LinearLayout ll = (LinearLayout) findViewById(R.id.v1LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v2LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v3LinearLayout);
		ll.setVisibility(View.VISIBLE);
		ll = (LinearLayout) findViewById(R.id.v4LinearLayout);
		ll.setVisibility(View.GONE);
		
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.v1Tab);
		rl.setBackgroundColor(Color.parseColor("#75000000"));
		rl = (RelativeLayout) findViewById(R.id.v3Tab);
		rl.setBackgroundColor(Color.parseColor("#00000000"));
		

		TextView tv = (TextView) findViewById(R.id.textList);
		tv.setTextColor(Color.parseColor("#777777"));
		tv = (TextView) findViewById(R.id.textComparator);
		tv.setTextColor(Color.parseColor("#75000000"));
		
		// Built on every call but attached only where a spinner is still unbound below; unlike the
		// list spinner's drop-down, these rows are centred.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, v3NameList) {
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Get the item view
				View view = super.getView(position, convertView, parent);
			
				TextView tv = (TextView) view;
				tv.setGravity(Gravity.LEFT);
				tv.setTextSize(20f);
				tv.setTextColor(Color.BLACK);
				return view;
		    }
			
			@Override
		    public View getDropDownView(int position, View convertView, ViewGroup parent) {
			
				View view = super.getDropDownView(position, convertView, parent);
			
				TextView tv = (TextView) view;
			
				tv.setGravity(Gravity.CENTER);
				tv.setTextSize(20f);
				return view;
		    }
		};
		
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		// Setting the adapter makes Android report an initial selection at position 0 once laid
		// out; actualView is already 3, so onItemSelected fills this column with the
		// alphabetically first aircraft.
		if (v3A1Spinner == null) {
			v3A1Spinner = (Spinner) findViewById(R.id.v3A1Spinner);
			v3A1Spinner.setAdapter(adapter);
			v3A1Spinner.setOnItemSelectedListener(this);
		}
		
		if (v3A2Spinner == null) {
			v3A2Spinner = (Spinner) findViewById(R.id.v3A2Spinner);
			v3A2Spinner.setAdapter(adapter);
			v3A2Spinner.setOnItemSelectedListener(this);
		}
		
		//GeneralTitleText
		TextView titleTV = (TextView) findViewById(R.id.v3GeneralTitleText);
		titleTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v3GeneralVisibleCheck == 1) {
					v3HideLayout("general"); v3GeneralVisibleCheck = 0;} 
				else {
					v3ShowLayout("general");v3GeneralVisibleCheck = 1;}
			}
		});
		
		//DimensionTitleText
		titleTV = (TextView) findViewById(R.id.v3DimensionTitleText);
		titleTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v3DimensionVisibleCheck == 1) {
					v3HideLayout("dimension"); v3DimensionVisibleCheck = 0;} 
				else {
					v3ShowLayout("dimension");v3DimensionVisibleCheck = 1;}
			}
		});
		
		//EngineTitleText
		titleTV = (TextView) findViewById(R.id.v3EngineTitleText);
		titleTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v3EngineVisibleCheck == 1) {
					v3HideLayout("engine"); v3EngineVisibleCheck = 0;} 
				else {
					v3ShowLayout("engine");v3EngineVisibleCheck = 1;}
			}
		});
		
		//PerformanceTitleText
		titleTV = (TextView) findViewById(R.id.v3PerformanceTitleText);
		titleTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v3PerformanceVisibleCheck == 1) {
					v3HideLayout("performance"); v3PerformanceVisibleCheck = 0;} 
				else {
					v3ShowLayout("performance");v3PerformanceVisibleCheck = 1;}
			}
		});
		
		//ArmamentTitleText
		titleTV = (TextView) findViewById(R.id.v3ArmamentTitleText);
		titleTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v3ArmamentVisibleCheck == 1) {
					v3HideLayout("armament"); v3ArmamentVisibleCheck = 0;} 
				else {
					v3ShowLayout("armament");v3ArmamentVisibleCheck = 1;}
			}
		});

	}
	
	/**
	 * Shows v2Aircraft's image alone. In this class it is called only from the detail page's long
	 * press; it neither counts for MyInterstitialManager nor reloads the banner, and a back press
	 * returns through startV2.
	 */
	public void startV4() {
		actualView = 4;
		
		LinearLayout ll = (LinearLayout) findViewById(R.id.v1LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v2LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v3LinearLayout);
		ll.setVisibility(View.GONE);
		ll = (LinearLayout) findViewById(R.id.v4LinearLayout);
		ll.setVisibility(View.VISIBLE);
		
		
		//ImageView
		ImageView iv = (ImageView) findViewById(R.id.v4Image);
		iv.setImageResource(getResources().getIdentifier("i" + v2Aircraft.getId() + "_00", "drawable", getPackageName()));
	}
	
	/**
	 * One listener serves all three spinners. In the list view the selected text becomes v1Rule
	 * and the list is re-sorted and rebuilt; in the comparison view the spinner's id picks which
	 * column to refill, and each pick counts for MyInterstitialManager. Callbacks arriving in
	 * views 2 or 4 are ignored.
	 */
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,	long id) {
		
		if(actualView==1) {
			// The adapter item is one of the display strings, which must match a v1SortList branch
			// exactly.
			v1Rule = v1Spinner.getItemAtPosition(position).toString();
		
			v1SortList();
			
			v1UpdateListView();
		}
			
		else if(actualView==3) {
			if (parent.getId() == R.id.v3A1Spinner) {
				MyInterstitialManager.increment();
				v3FillA1(v3A1Spinner.getItemAtPosition(position).toString());}
			else if (parent.getId() == R.id.v3A2Spinner) {
				MyInterstitialManager.increment();
				v3FillA2(v3A2Spinner.getItemAtPosition(position).toString());
			}
		}
		
	}
	
	/**
	 * Fills the left comparison column for the aircraft whose model equals aircraftName; the names
	 * offered come from the same list, and the loop scans all of it, keeping the last match.
	 * Values print number first, as "63.75 ft", and a zero shows as "n.a."; the conversions match
	 * startV2.
	 */
	public void v3FillA1(String aircraftName) {
		Aircraft aircraft = null;
		for (Aircraft x : AircraftsDB.aircrafts) {
			if (x.getJetModel().equals(aircraftName)) {aircraft = x;}
		}
		TextView v3A1TextView;
		// DecimalFormat is used only for the six dimension and weight values; the rest print raw
		// in SI and rounded in U.S. units.
		DecimalFormat df = new DecimalFormat("###.##");
		
		//set crew
		v3A1TextView = (TextView) findViewById(R.id.v3A1Crew);
		v3A1TextView.setText(aircraft.getCrew() + "");
		
		//set height
		v3A1TextView = (TextView) findViewById(R.id.v3A1Height);
		v3A1TextView.setText( ((metric==1)?(""+df.format(aircraft.getHeight()))+" m":(""+df.format(aircraft.getHeight()*3.280839))+" ft"));
		
		//set length
		v3A1TextView = (TextView) findViewById(R.id.v3A1Length);
		v3A1TextView.setText( ((metric==1)?(""+df.format(aircraft.getLength()))+" m":(""+df.format(aircraft.getLength()*3.280839))+" ft"));
		
		//set wingspan
		v3A1TextView = (TextView) findViewById(R.id.v3A1Wingspan);
		v3A1TextView.setText( ((metric==1)?(""+df.format(aircraft.getWingspan()))+" m":(""+df.format(aircraft.getWingspan()*3.280839))+" ft"));
		
		//set wingArea
		v3A1TextView = (TextView) findViewById(R.id.v3A1WingArea);
		v3A1TextView.setText( ((metric==1)?(""+df.format(aircraft.getWingArea()))+" m^2":(""+df.format(aircraft.getWingArea()*10.76391))+" ft^2"));
		
		//set emptyWeight
		v3A1TextView = (TextView) findViewById(R.id.v3A1EmptyWeight);
		v3A1TextView.setText( ((metric==1)?(""+df.format(aircraft.getEmptyWeight()))+" kg":(""+df.format(aircraft.getEmptyWeight()*2.204622))+" lb"));
		
		//set maxTakeoffWeight
		v3A1TextView = (TextView) findViewById(R.id.v3A1MaxTakeoffWeight);
		v3A1TextView.setText( ((metric==1)?(""+df.format(aircraft.getMaxTakeoffWeight()))+" kg":(""+df.format(aircraft.getMaxTakeoffWeight()*2.204622))+" lb"));
		
		//set dry thrust
		v3A1TextView=(TextView) findViewById(R.id.v3A1DryThrust);
		v3A1TextView.setText(((aircraft.getDryThrust()!=0)?(metric==1)?(""+aircraft.getDryThrust()+" N"):(""+Math.round(aircraft.getDryThrust()*0.224808)+" lbf"):"n.a.")+"");
		
		//set afterburner thrust
		v3A1TextView=(TextView) findViewById(R.id.v3A1AfterburnerThrust);
		v3A1TextView.setText(((aircraft.getAfterburnerThrust()!=0)?(metric==1)?(""+aircraft.getAfterburnerThrust()+" N"):(""+Math.round(aircraft.getAfterburnerThrust()*0.224808)+" lbf"):"n.a.")+"");
		
		//set engine quantity
		v3A1TextView=(TextView) findViewById(R.id.v3A1EngineQuantity);
		v3A1TextView.setText(aircraft.getEngineQuantity() + "");
			
		//set max speed
		v3A1TextView=(TextView) findViewById(R.id.v3A1MaxSpeed);
		v3A1TextView.setText(((aircraft.getMaxSpeed()!=0)?(metric==1)?(""+aircraft.getMaxSpeed()+" km/h"):(""+Math.round(aircraft.getMaxSpeed()*0.621371)+" mph"):"n.a.")+"");
			
		//set range
		v3A1TextView=(TextView) findViewById(R.id.v3A1Range);
		v3A1TextView.setText(((aircraft.getRange()!=0)?(metric==1)?(""+aircraft.getRange()+" km"):(""+Math.round(aircraft.getRange()*0.539956)+" nmi"):"n.a.")+"");
		
		//set ferry range
		v3A1TextView=(TextView) findViewById(R.id.v3A1FerryRange);
		v3A1TextView.setText(((aircraft.getFerryRange()!=0)?(metric==1)?(""+aircraft.getFerryRange()+" km"):(""+Math.round(aircraft.getFerryRange()*0.539956)+" nmi"):"n.a.")+"");
		
		//set combat radius
		v3A1TextView=(TextView) findViewById(R.id.v3A1CombatRadius);
		v3A1TextView.setText(((aircraft.getCombatRadius()!=0)?(metric==1)?(""+aircraft.getCombatRadius()+" km"):(""+Math.round(aircraft.getCombatRadius()*0.539956)+" nmi"):"n.a.")+"");
		
		//set service ceiling
		v3A1TextView=(TextView) findViewById(R.id.v3A1ServiceCeiling);
		v3A1TextView.setText(((aircraft.getServiceCeiling()!=0)?(metric==1)?(""+aircraft.getServiceCeiling()+" m"):(""+Math.round(aircraft.getServiceCeiling()*3.280839)+" ft"):"n.a.")+"");
		
		//set rate of climb
		v3A1TextView=(TextView) findViewById(R.id.v3A1RateOfClimb);
		v3A1TextView.setText(((aircraft.getRateOfClimb()!=0)?(metric==1)?(""+aircraft.getRateOfClimb()+" m/s"):(""+Math.round(aircraft.getRateOfClimb()*3.280839)+" ft/s"):"n.a.")+"");
		
		//set wing loading
		v3A1TextView=(TextView) findViewById(R.id.v3A1WingLoading);
		v3A1TextView.setText(((aircraft.getWingLoading()!=0)?(metric==1)?(""+aircraft.getWingLoading()+" kg"):(""+Math.round(aircraft.getWingLoading()*2.204622)+" lb"):"n.a.")+"");
		
		//set thrust weight ratio
		v3A1TextView=(TextView) findViewById(R.id.v3A1ThrustWeight);
		v3A1TextView.setText(((aircraft.getThrustWeight()!=0)?(aircraft.getThrustWeight()+""):"n.a.")+"");
		
		//set hardpoints
		v3A1TextView=(TextView) findViewById(R.id.v3A1Hardpoints);
		v3A1TextView.setText(aircraft.getHardpoints() + "");
		
		//set weapons payload
		v3A1TextView=(TextView) findViewById(R.id.v3A1WeaponsPayload);
		v3A1TextView.setText(((aircraft.getWeaponsPayload()!=0)?(metric==1)?(""+aircraft.getWeaponsPayload()+" kg"):(""+Math.round(aircraft.getWeaponsPayload()*2.204622)+" lb"):"n.a.")+"");
		
	}
	
	/**
	 * Right-column mirror of v3FillA1 that puts the unit before the number: 19.43 m shows as "m
	 * 19.43", or "ft 63.75" in U.S. units.
	 */
	public void v3FillA2(String aircraftName) {
		Aircraft aircraft = null;
		for (Aircraft x : AircraftsDB.aircrafts) {
			if (x.getJetModel().equals(aircraftName)) {aircraft = x;}
		}
		TextView v3A2TextView;
		DecimalFormat df = new DecimalFormat("###.##");
		
		//set crew
		v3A2TextView = (TextView) findViewById(R.id.v3A2Crew);
		v3A2TextView.setText(aircraft.getCrew() + "");
		
		//set height
		v3A2TextView = (TextView) findViewById(R.id.v3A2Height);
		v3A2TextView.setText( ((metric==1)?("m " + df.format(aircraft.getHeight())):("ft " + df.format(aircraft.getHeight()*3.280839))));
		
		//set length
		v3A2TextView = (TextView) findViewById(R.id.v3A2Length);
		v3A2TextView.setText( ((metric==1)?("m " + df.format(aircraft.getLength())):("ft " + df.format(aircraft.getLength()*3.280839))));
		
		//set wingspan
		v3A2TextView = (TextView) findViewById(R.id.v3A2Wingspan);
		v3A2TextView.setText( ((metric==1)?("m " + df.format(aircraft.getWingspan())):("ft " + df.format(aircraft.getWingspan()*3.280839))));
		
		//set wingArea
		v3A2TextView = (TextView) findViewById(R.id.v3A2WingArea);
		v3A2TextView.setText( ((metric==1)?("m^2 " + df.format(aircraft.getWingArea())):("ft^2 " + df.format(aircraft.getWingArea()*10.76391))));
		
		//set emptyWeight
		v3A2TextView = (TextView) findViewById(R.id.v3A2EmptyWeight);
		v3A2TextView.setText( ((metric==1)?("kg " + df.format(aircraft.getEmptyWeight())):("lb " + df.format(aircraft.getEmptyWeight()*2.204622))));
		
		//set maxTakeoffWeight
		v3A2TextView = (TextView) findViewById(R.id.v3A2MaxTakeoffWeight);
		v3A2TextView.setText( ((metric==1)?("kg " + df.format(aircraft.getMaxTakeoffWeight())):("lb " + df.format(aircraft.getMaxTakeoffWeight()*2.204622))));
		
		//set dry thrust
		v3A2TextView=(TextView) findViewById(R.id.v3A2DryThrust);
		// The same order flip applies to rounded values: 79000 N shows as "N 79000" or "lbf
		// 17760", while zero still shows "n.a." with no unit.
		v3A2TextView.setText(((aircraft.getDryThrust()!=0)?(metric==1)?("N " + aircraft.getDryThrust()):("lbf " + Math.round(aircraft.getDryThrust()*0.224808)):"n.a.")+"");
		
		//set afterburner thrust
		v3A2TextView=(TextView) findViewById(R.id.v3A2AfterburnerThrust);
		v3A2TextView.setText(((aircraft.getAfterburnerThrust()!=0)?(metric==1)?("N " + aircraft.getAfterburnerThrust()):("lbf " + Math.round(aircraft.getAfterburnerThrust()*0.224808)):"n.a.")+"");
		
		//set engine quantity
		v3A2TextView=(TextView) findViewById(R.id.v3A2EngineQuantity);
		v3A2TextView.setText(aircraft.getEngineQuantity() + "");
			
		//set max speed
		v3A2TextView=(TextView) findViewById(R.id.v3A2MaxSpeed);
		v3A2TextView.setText(((aircraft.getMaxSpeed()!=0)?(metric==1)?("km/h " + aircraft.getMaxSpeed()):("mph " + Math.round(aircraft.getMaxSpeed()*0.621371)):"n.a.")+"");
			
		//set range
		v3A2TextView=(TextView) findViewById(R.id.v3A2Range);
		v3A2TextView.setText(((aircraft.getRange()!=0)?(metric==1)?("km " + aircraft.getRange()):("nmi " + Math.round(aircraft.getRange()*0.539956)):"n.a.")+"");
		
		//set ferry range
		v3A2TextView=(TextView) findViewById(R.id.v3A2FerryRange);
		v3A2TextView.setText(((aircraft.getFerryRange()!=0)?(metric==1)?("km " + aircraft.getFerryRange()):("nmi " + Math.round(aircraft.getFerryRange()*0.539956)):"n.a.")+"");
		
		//set combat radius
		v3A2TextView=(TextView) findViewById(R.id.v3A2CombatRadius);
		v3A2TextView.setText(((aircraft.getCombatRadius()!=0)?(metric==1)?("km " + aircraft.getCombatRadius()):("nmi " + Math.round(aircraft.getCombatRadius()*0.539956)):"n.a.")+"");
		
		//set service ceiling
		v3A2TextView=(TextView) findViewById(R.id.v3A2ServiceCeiling);
		v3A2TextView.setText(((aircraft.getServiceCeiling()!=0)?(metric==1)?("m " + aircraft.getServiceCeiling()):("ft " + Math.round(aircraft.getServiceCeiling()*3.280839)):"n.a.")+"");
		
		//set rate of climb
		v3A2TextView=(TextView) findViewById(R.id.v3A2RateOfClimb);
		v3A2TextView.setText(((aircraft.getRateOfClimb()!=0)?(metric==1)?("m/s " + aircraft.getRateOfClimb()):("ft/s " + Math.round(aircraft.getRateOfClimb()*3.280839)):"n.a.")+"");
		
		//set wing loading
		v3A2TextView=(TextView) findViewById(R.id.v3A2WingLoading);
		v3A2TextView.setText(((aircraft.getWingLoading()!=0)?(metric==1)?("kg " + aircraft.getWingLoading()):("lb " + Math.round(aircraft.getWingLoading()*2.204622)):"n.a.")+"");
		
		//set thrust weight ratio
		v3A2TextView=(TextView) findViewById(R.id.v3A2ThrustWeight);
		v3A2TextView.setText(((aircraft.getThrustWeight()!=0)?(aircraft.getThrustWeight()+""):"n.a.")+"");
		
		//set hardpoints
		v3A2TextView=(TextView) findViewById(R.id.v3A2Hardpoints);
		v3A2TextView.setText(aircraft.getHardpoints() + "");
		
		//set weapons payload
		v3A2TextView=(TextView) findViewById(R.id.v3A2WeaponsPayload);
		v3A2TextView.setText(((aircraft.getWeaponsPayload()!=0)?(metric==1)?("kg " + aircraft.getWeaponsPayload()):("lb " + Math.round(aircraft.getWeaponsPayload()*2.204622)):"n.a.")+"");
	}

	/**
	 * Required by the interface; losing a selection leaves the current sort and columns as they
	 * are.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
	
	/**
	 * Sorts the shared AircraftsDB.aircrafts in place, ascending, by the key named in v1Rule; the
	 * same list goes to MyArrayAdapter and is searched by v3FillA1 and v3FillA2, so the order
	 * changes wherever it is read. A rule string that matches no branch leaves the order
	 * untouched.
	 */
	public void v1SortList() {
		if (v1Rule.equals("Name")) {
			Collections.sort(AircraftsDB.aircrafts, new Comparator<Aircraft>() {
				public int compare(Aircraft o1, Aircraft o2) {
					return o1.getJetModel().compareTo(o2.getJetModel());
				}});
		}
		else if (v1Rule.equals("Top speed")) {
			Collections.sort(AircraftsDB.aircrafts, new Comparator<Aircraft>() {
			public int compare(Aircraft o1, Aircraft o2) {
				// Slowest first, so aircraft with no speed data (0) lead the list.
				return o1.getMaxSpeed()-o2.getMaxSpeed();
			}});
		}
		else if (v1Rule.equals("Engine power")) {
			Collections.sort(AircraftsDB.aircrafts, new Comparator<Aircraft>() {
			public int compare(Aircraft o1, Aircraft o2) {
				// Total dry thrust is per-engine thrust times engine count, so two engines of
				// 50000 N (100000) sort after one of 79000 N; afterburner thrust is not counted.
				return o1.getDryThrust()*o1.getEngineQuantity()-o2.getDryThrust()*o2.getEngineQuantity();
			}});
		}
		else if (v1Rule.equals("Introduction year")) {
			Collections.sort(AircraftsDB.aircrafts, new Comparator<Aircraft>() {
			public int compare(Aircraft o1, Aircraft o2) {
				// Oldest first; an unknown year stored as 0 sorts to the top.
				return o1.getYear()-o2.getYear();
			}});
		}	
	}
	
	/**
	 * Rebuilds the list from the current order of AircraftsDB.aircrafts, passing metric and v1Rule
	 * to MyArrayAdapter. The click listener is set again each time; it takes the tapped item,
	 * stores it as v2Aircraft and opens the detail page.
	 */
	public void v1UpdateListView() {
		//fill ListView
		 MyArrayAdapter myArrayAdapter = new MyArrayAdapter(this, R.layout.listview_row, AircraftsDB.aircrafts, metric, v1Rule, getResources(), getPackageName());
		 v1ListView = (ListView) findViewById(R.id.v1ListView);
		 v1ListView.setAdapter(myArrayAdapter);
		 
		//ListView event OnItemClickListener
		v1ListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
			{
			@Override
			public void onItemClick(AdapterView<?> av, View view, int position, long id)
				{				
				// Reads the row through the adapter, so it gets the object displayed at that
				// position in the current sort order.
				v2Aircraft = ((Aircraft)av.getItemAtPosition(position));
				startV2();
				}
		});
	}
	
	/**
	 * Back moves from image to detail to list; from the list or the comparison view it ends the
	 * activity. startV2 rebuilds the page from v2Aircraft, which has not changed since the image
	 * was opened.
	 */
	@Override
	public void onBackPressed() {
		if (actualView==2) {startV1();}
		else if (actualView==4) {startV2();}
		else finish();
	}
	
	/**
	 * Maps a section key to its content layout in the detail view and shows it. Callers pass
	 * general, dimension, engine, performance or armament; the title bars stay visible so a
	 * section can be reopened.
	 */
	public void v2ShowLayout(String layout) {
		LinearLayout ll = null;
		
		if (layout.equals("general")) { ll = (LinearLayout)findViewById(R.id.v2GeneralContentLayout);} 
		else if (layout.equals("dimension")) { ll = (LinearLayout)findViewById(R.id.v2DimensionContentLayout); }
		else if (layout.equals("engine")) { ll = (LinearLayout)findViewById(R.id.v2EngineContentLayout); }
		else if (layout.equals("performance")) { ll = (LinearLayout)findViewById(R.id.v2PerformanceContentLayout); }
		else if (layout.equals("armament")) { ll = (LinearLayout)findViewById(R.id.v2ArmamentContentLayout); }
		
		ll.setVisibility(View.VISIBLE);
	}

	
	/**
	 * Counterpart of v2ShowLayout that uses GONE, so a collapsed section gives up its space and
	 * the sections below move up.
	 */
	public void v2HideLayout(String layout) {
		LinearLayout ll = null;
		
		if (layout.equals("general")) { ll = (LinearLayout)findViewById(R.id.v2GeneralContentLayout);} 
		else if (layout.equals("dimension")) { ll = (LinearLayout)findViewById(R.id.v2DimensionContentLayout); }
		else if (layout.equals("engine")) { ll = (LinearLayout)findViewById(R.id.v2EngineContentLayout); }
		else if (layout.equals("performance")) { ll = (LinearLayout)findViewById(R.id.v2PerformanceContentLayout); }
		else if (layout.equals("armament")) { ll = (LinearLayout)findViewById(R.id.v2ArmamentContentLayout); }
		
		ll.setVisibility(View.GONE);
	}
	
	/**
	 * Same five keys as v2ShowLayout, mapped to the comparison view's content layouts.
	 */
	public void v3ShowLayout(String layout) {
		LinearLayout ll = null;
		
		if (layout.equals("general")) { ll = (LinearLayout)findViewById(R.id.v3GeneralContentLayout);} 
		else if (layout.equals("dimension")) { ll = (LinearLayout)findViewById(R.id.v3DimensionContentLayout); }
		else if (layout.equals("engine")) { ll = (LinearLayout)findViewById(R.id.v3EngineContentLayout); }
		else if (layout.equals("performance")) { ll = (LinearLayout)findViewById(R.id.v3PerformanceContentLayout); }
		else if (layout.equals("armament")) { ll = (LinearLayout)findViewById(R.id.v3ArmamentContentLayout); }
		
		ll.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Uses GONE like v2HideLayout, for the comparison view's sections.
	 */
	public void v3HideLayout(String layout) {
		LinearLayout ll = null;
		
		if (layout.equals("general")) { ll = (LinearLayout)findViewById(R.id.v3GeneralContentLayout);} 
		else if (layout.equals("dimension")) { ll = (LinearLayout)findViewById(R.id.v3DimensionContentLayout); }
		else if (layout.equals("engine")) { ll = (LinearLayout)findViewById(R.id.v3EngineContentLayout); }
		else if (layout.equals("performance")) { ll = (LinearLayout)findViewById(R.id.v3PerformanceContentLayout); }
		else if (layout.equals("armament")) { ll = (LinearLayout)findViewById(R.id.v3ArmamentContentLayout); }
		
		ll.setVisibility(View.GONE);
	}
			
	/**
	 * Asks for the unit system: SI stores 1 and U.S. stores 2 under key "value" in the "METRIC"
	 * preferences, as a String that onCreate parses. Dismissing with back saves nothing, so on a
	 * first run the question returns at next launch.
	 */
	@SuppressWarnings("deprecation")
	private void startDialog() {
		
		AlertDialog alertDialog = new AlertDialog.Builder(this).create();
		alertDialog.setTitle("Metric system");
		
		// setButton and setButton2 set the positive and negative buttons in their deprecated form,
		// which the annotation above silences.
		alertDialog.setButton("SI", new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
			// The field and the stored preference change, and a list on screen is refilled. Other
			// text already on screen keeps its old units until that view is filled again, by the
			// next startV2 or spinner choice.
			metric = 1;
			
			//save SharedPreference
			SharedPreferences settings = getSharedPreferences("METRIC", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("value", "1");
			// commit writes synchronously, so the choice is stored before the list is refilled.
			editor.commit();
			if (actualView == 1) v1UpdateListView();
		} }); 
		
		alertDialog.setButton2("U.S.", new DialogInterface.OnClickListener() { 
		public void onClick(DialogInterface dialog, int which) { 
			metric = 2;
			
			//save SharedPreference
			SharedPreferences settings = getSharedPreferences("METRIC", MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("value", "2");
			editor.commit();
			if (actualView == 1) v1UpdateListView();
		} }); 
		
		alertDialog.show(); 
		
	}
	
	/**
	 * Every menu item, whatever its id, reopens the unit dialog.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		startDialog();
		return true;
	}
}
