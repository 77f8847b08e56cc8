/*
 * Shows a scrolling list of app icons in rows of three: a header row that opens the game, then
 * rows whose icons open store pages. onCreate slices the parallel drawableMarbel and stringLink
 * arrays into three-item PojoMarbelCollection rows. AdapterCollection inflates a layout for each
 * row, hides slots marked -1 and wires each visible icon to a store link built from the matching
 * name.
 */
package com.zenlavex.marbelketupat.marbelcollection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenlavex.marbelketupat.MarbelKetupat;
import com.zenlavex.marbelketupat.R;

import java.util.ArrayList;
import java.util.List;

public class MarbelCollection extends Activity {
	private ListView lv;
	private List<PojoMarbelCollection> listCollection;
	private AdapterCollection adapter;
	private Intent intent;
	
	/**
	 * Icon resources in display order; 44 drawables plus a trailing -1 make 45 entries, exactly 15
	 * rows of three, and the -1 leaves the last row's third slot hidden.
	 */
	private final int[] drawableMarbel = { 
			R.drawable.marbel_44,
			R.drawable.marbel_43,
			R.drawable.marbel_42,
			R.drawable.marbel_1,
			R.drawable.marbel_2,
			R.drawable.marbel_3,
			R.drawable.marbel_4,
			R.drawable.marbel_5,
			R.drawable.marbel_6,
			R.drawable.marbel_7,
			R.drawable.marbel_8,
			R.drawable.marbel_9,
			R.drawable.marbel_10,
			R.drawable.marbel_11,
			R.drawable.marbel_12,
			R.drawable.marbel_13,
			R.drawable.marbel_14,
			R.drawable.marbel_15,
			R.drawable.marbel_16,
			R.drawable.marbel_17,
			R.drawable.marbel_18,
			R.drawable.marbel_19,
			R.drawable.marbel_20,
			R.drawable.marbel_21,
			R.drawable.marbel_22,
			R.drawable.marbel_23,
			R.drawable.marbel_24,
			R.drawable.marbel_25,
			R.drawable.marbel_26,
			R.drawable.marbel_27,
			R.drawable.marbel_28,
			R.drawable.marbel_29,
			R.drawable.marbel_30,
			R.drawable.marbel_31,
			R.drawable.marbel_32,
			R.drawable.marbel_33,
			R.drawable.marbel_34,
			R.drawable.marbel_35,
			R.drawable.marbel_36,
			R.drawable.marbel_37,
			R.drawable.marbel_38,
			R.drawable.marbel_39,
			R.drawable.marbel_40,
			R.drawable.marbel_41, 
			-1};
	
	/**
	 * Same length and order as drawableMarbel. Each name is appended to "com.zenlavex." to form
	 * the store id, and "" pairs with the -1 slot.
	 */
	private final String[] stringLink = {
			"marbelpuzzle", "marbelmewarnai", "marbelmuslimkids",
			"marbelmengaji", "marbelshalat", "marbelwudhu",
			"marbelhijaiyah", "marbelasmaulhusna", "marbelkisah25nabi",
			"marbeldongeng", "marbelhanacaraka", "marbelangka",
			"marbelhuruf", "marbelbenda", "marbelbentuk",
			"marbelbuah", "marbelfauna", "marbelflora",
			"marbelmusik", "marbelsayur", "marbelwarna",
			"marbelgrammar", "marbelkatamutiara", "marbelmasakandaerah",
			"marbelmathsd", "marbelpantun", "marbelperibahasa",
			"doaislam", "learningcaraka", "dandelion",
			"animaldressup", "asianfolkdressup", "valentinedatedressup",
			"valentinecoupledressup", "marbeldiary","marbelmoneymanager",
			"marbelunitconverter", "marbelchordfinder", "marbelguitarchordfix",
			"marbelguitarscalefix", "marbelguitartunefix","infobola",
			"chordprogression", "guitararpeggio",""
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_marbel_collection);
		lv = (ListView) findViewById(R.id.listView1);
		listCollection = new ArrayList<PojoMarbelCollection>();
		
		// This first item fills adapter position 0, which getView draws as the header layout
		// without reading the item's data; it only shifts the real rows down by one.
		listCollection.add(new PojoMarbelCollection(
				new String[] {
						stringLink[3],
						stringLink[4],
						stringLink[5]
				},
				new int[] {
						drawableMarbel[3],
						drawableMarbel[4],
						drawableMarbel[5]
				}));
		
		// Integer division groups the arrays by three: 45 / 3 gives i from 0 to 14, and i = 2, for
		// example, takes indices 6, 7 and 8. Any entries beyond a multiple of three would not be
		// shown.
		for(int i=0; i<drawableMarbel.length/3; i++){
			listCollection.add(new PojoMarbelCollection(
					new String[] {
							stringLink[i*3],
							stringLink[i*3+1],
							stringLink[i*3+2]
					},
					new int[] {
							drawableMarbel[i*3],
							drawableMarbel[i*3+1],
							drawableMarbel[i*3+2]
					}));
		}
				
		
		// The resource id 0 is not used for layout, because getView inflates its own row layouts
		// instead of the default text view.
		adapter = new AdapterCollection(this, 0, listCollection);
		lv.setAdapter(adapter);
	}
	
	private class AdapterCollection extends ArrayAdapter<PojoMarbelCollection>{
		private ImageView img1, img2, img3;
		private RelativeLayout layout;
		
		public AdapterCollection(Context context, int textViewResourceId,
				List<PojoMarbelCollection> objects) {
			super(context, textViewResourceId, objects);
		}
		
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			View contentView = convertView;
			
			if (position == 0 ) {
				contentView = inflater.inflate(R.layout.row_top, parent, false);
				img1 = (ImageView) contentView.findViewById(R.id.imageView1);
				img1.setClickable(true);
				img1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						// A header tap opens the game activity; the Intent is held in the shared
						// intent field, which each click overwrites.
						intent = new Intent(MarbelCollection.this, MarbelKetupat.class);
						startActivity(intent);
					}
				});
				
			}else{
				contentView = inflater.inflate(R.layout.row_collection, parent, false);
				
				img1 = (ImageView) contentView.findViewById(R.id.imageView1);
				img2 = (ImageView) contentView.findViewById(R.id.imageView2);
				img3 = (ImageView) contentView.findViewById(R.id.imageView3);
				
				// A -1 id marks an empty slot, and that image is made invisible rather than gone,
				// so the other icons keep their places in the row.
				if(getItem(position).getIdDrawable()[0] != -1){
					img1.setImageResource(getItem(position).getIdDrawable()[0]);
					img1.setClickable(true);
					
					img1.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							// The store URI is the fixed prefix plus the slot's name, so the name
							// marbelmengaji ends the package id as com.zenlavex.marbelmengaji;
							// position is final, so the listener reads the item of the row it was
							// created for.
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlavex."+getItem(position).getLink()[0]));
							startActivity(intent);
						}
					});
				}else{
					img1.setVisibility(View.INVISIBLE);
				}
				
				if(getItem(position).getIdDrawable()[1] != -1){
					img2.setImageResource(getItem(position).getIdDrawable()[1]);
					img2.setClickable(true);
					
					img2.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlavex."+getItem(position).getLink()[1]));
							startActivity(intent);
						}
					});
				}else{
					img2.setVisibility(View.INVISIBLE);
				}
				
				if(getItem(position).getIdDrawable()[2] != -1){
					img3.setImageResource(getItem(position).getIdDrawable()[2]);
					img3.setClickable(true);
					
					img3.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.zenlavex."+getItem(position).getLink()[2]));
							startActivity(intent);
						}
					});
				}else{
					img3.setVisibility(View.INVISIBLE);
				}
				
				layout = (RelativeLayout) contentView.findViewById(R.id.relative);
				// Setting any click listener makes the layout clickable; this one does nothing
				// when tapped.
				layout.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {}
				});
			}
			
			return contentView;
		}
	}
}
