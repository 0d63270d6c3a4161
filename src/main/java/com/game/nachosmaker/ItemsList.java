/*
 * Holds fixed catalogues of drawable items, one static array per category. Each entry records a
 * category number, draw style, group, numeric id, image name, display name and premium flag in
 * public fields set once by the constructor. Every entry shown uses "drag", group 0, an empty name
 * and false for premium.
 */
package com.game.nachosmaker;

public final class ItemsList {
	
	/**
	 * Matches the array the entry sits in: 0 dishList, 1 icecreamList, 2 skrupsList, 3
	 * toppingsList, 4 vegList.
	 */
	public int Category;
	public String DrawStyle;
	public int GroupId;
	/**
	 * IDs repeat across arrays; for example, index 0 of each list holds 1008. No ID repeats within
	 * one list, so an ID identifies an entry only together with its list.
	 */
	public int ID;
	/**
	 * Made of the list's word and the entry's index in that list, as dish7 at index 7.
	 */
	public String Image;
	public String ItemName;
	public boolean Premium;
	
	/**
	 * Arguments follow the order given in the comment above dishList; the Image field takes the
	 * imageName argument.
	 */
	public ItemsList(int category, String drawStyle, int groupId, int iD, String imageName, String itemName, boolean premium)
	{
		super();		

		Category = category;
		DrawStyle = drawStyle;
		GroupId = groupId;
		ID = iD;
		Image = imageName;
		ItemName = itemName;
		Premium = premium;
		
	}
	
	//internal list of accesories inside of the application.	
	//category, drawstyle, groupID, ID, Image, Itemname, Premium
	public static ItemsList[] dishList ={
		new ItemsList(0, "drag", 0, 1008, "dish0", "", false),
		new ItemsList(0, "drag", 0, 1034, "dish1", "", false),
		new ItemsList(0, "drag", 0, 1023, "dish2", "", false),
		new ItemsList(0, "drag", 0, 1001, "dish3", "", false),
		new ItemsList(0, "drag", 0, 1003, "dish4", "", false),
		new ItemsList(0, "drag", 0, 1002, "dish5", "", false),
		new ItemsList(0, "drag", 0, 1011, "dish6", "", false),
		new ItemsList(0, "drag", 0, 1009, "dish7", "", false),
		new ItemsList(0, "drag", 0, 1013, "dish8", "", false),
		new ItemsList(0, "drag", 0, 1033, "dish9", "", false),
		new ItemsList(0, "drag", 0, 1004, "dish10", "", false),
		new ItemsList(0, "drag", 0, 1022, "dish11", "", false),
		new ItemsList(0, "drag", 0, 1016, "dish12", "", false),
		new ItemsList(0, "drag", 0, 1005, "dish13", "", false),
		new ItemsList(0, "drag", 0, 1029, "dish14", "", false),
		new ItemsList(0, "drag", 0, 1028, "dish15", "", false),
		new ItemsList(0, "drag", 0, 1014, "dish16", "", false),
		new ItemsList(0, "drag", 0, 1007, "dish17", "", false),
		new ItemsList(0, "drag", 0, 1108, "dish18", "", false),
		new ItemsList(0, "drag", 0, 1134, "dish19", "", false),
		new ItemsList(0, "drag", 0, 1123, "dish20", "", false),
		new ItemsList(0, "drag", 0, 1101, "dish21", "", false),
		new ItemsList(0, "drag", 0, 1103, "dish22", "", false),
		new ItemsList(0, "drag", 0, 1102, "dish23", "", false),
		new ItemsList(0, "drag", 0, 1111, "dish24", "", false),
		new ItemsList(0, "drag", 0, 1109, "dish25", "", false),
		new ItemsList(0, "drag", 0, 1113, "dish26", "", false),
		new ItemsList(0, "drag", 0, 1133, "dish27", "", false),
		new ItemsList(0, "drag", 0, 1104, "dish28", "", false),
		new ItemsList(0, "drag", 0, 1122, "dish29", "", false),
		new ItemsList(0, "drag", 0, 1116, "dish30", "", false),
		new ItemsList(0, "drag", 0, 1105, "dish31", "", false),
		new ItemsList(0, "drag", 0, 1129, "dish32", "", false),
		
	};
	
	/**
	 * 17 entries with category 1. The first 16 reuse dishList's IDs at indices 0 to 15 in the same
	 * order, and the last uses 1078, which appears in no other list.
	 */
	public static ItemsList[] icecreamList ={
		new ItemsList(1, "drag", 0, 1008, "icecream0", "", false),
		new ItemsList(1, "drag", 0, 1034, "icecream1", "", false),
		new ItemsList(1, "drag", 0, 1023, "icecream2", "", false),
		new ItemsList(1, "drag", 0, 1001, "icecream3", "", false),
		new ItemsList(1, "drag", 0, 1003, "icecream4", "", false),
		new ItemsList(1, "drag", 0, 1002, "icecream5", "", false),
		new ItemsList(1, "drag", 0, 1011, "icecream6", "", false),
		new ItemsList(1, "drag", 0, 1009, "icecream7", "", false),
		new ItemsList(1, "drag", 0, 1013, "icecream8", "", false),
		new ItemsList(1, "drag", 0, 1033, "icecream9", "", false),
		new ItemsList(1, "drag", 0, 1004, "icecream10", "", false),
		new ItemsList(1, "drag", 0, 1022, "icecream11", "", false),
		new ItemsList(1, "drag", 0, 1016, "icecream12", "", false),
		new ItemsList(1, "drag", 0, 1005, "icecream13", "", false),
		new ItemsList(1, "drag", 0, 1029, "icecream14", "", false),
		new ItemsList(1, "drag", 0, 1028, "icecream15", "", false),	
		new ItemsList(1, "drag", 0, 1078, "icecream16", "", false),
	};

	/**
	 * 7 entries with category 2, reusing the first seven dishList IDs in the same order.
	 */
	public static ItemsList[] skrupsList ={
		new ItemsList(2, "drag", 0, 1008, "skrups0", "", false),
		new ItemsList(2, "drag", 0, 1034, "skrups1", "", false),
		new ItemsList(2, "drag", 0, 1023, "skrups2", "", false),
		new ItemsList(2, "drag", 0, 1001, "skrups3", "", false),
		new ItemsList(2, "drag", 0, 1003, "skrups4", "", false),
		new ItemsList(2, "drag", 0, 1002, "skrups5", "", false),
		new ItemsList(2, "drag", 0, 1011, "skrups6", "", false)
	};

	/**
	 * 5 entries with category 3, again the first five dishList IDs in order.
	 */
	public static ItemsList[] toppingsList ={
		new ItemsList(3, "drag", 0, 1008, "toppings0", "", false),
		new ItemsList(3, "drag", 0, 1034, "toppings1", "", false),
		new ItemsList(3, "drag", 0, 1023, "toppings2", "", false),
		new ItemsList(3, "drag", 0, 1001, "toppings3", "", false),
		new ItemsList(3, "drag", 0, 1003, "toppings4", "", false)

	};
	
	/**
	 * 35 entries with category 4: the 33 dishList IDs in the same order, then 1128 and 1114. As in
	 * dishList, indices 18 to 32 carry the IDs of indices 0 to 14 plus 100, so 1008 becomes 1108.
	 * The trailing comma is allowed in Java array initialisers.
	 */
	public static ItemsList[] vegList ={
		new ItemsList(4, "drag", 0, 1008, "veg0", "", false),
		new ItemsList(4, "drag", 0, 1034, "veg1", "", false),
		new ItemsList(4, "drag", 0, 1023, "veg2", "", false),
		new ItemsList(4, "drag", 0, 1001, "veg3", "", false),
		new ItemsList(4, "drag", 0, 1003, "veg4", "", false),
		new ItemsList(4, "drag", 0, 1002, "veg5", "", false),
		new ItemsList(4, "drag", 0, 1011, "veg6", "", false),
		new ItemsList(4, "drag", 0, 1009, "veg7", "", false),
		new ItemsList(4, "drag", 0, 1013, "veg8", "", false),
		new ItemsList(4, "drag", 0, 1033, "veg9", "", false),
		new ItemsList(4, "drag", 0, 1004, "veg10", "", false),
		new ItemsList(4, "drag", 0, 1022, "veg11", "", false),
		new ItemsList(4, "drag", 0, 1016, "veg12", "", false),
		new ItemsList(4, "drag", 0, 1005, "veg13", "", false),
		new ItemsList(4, "drag", 0, 1029, "veg14", "", false),
		new ItemsList(4, "drag", 0, 1028, "veg15", "", false), 
		new ItemsList(4, "drag", 0, 1014, "veg16", "", false), 
		new ItemsList(4, "drag", 0, 1007, "veg17", "", false), 
		new ItemsList(4, "drag", 0, 1108, "veg18", "", false), 
		new ItemsList(4, "drag", 0, 1134, "veg19", "", false), 
		new ItemsList(4, "drag", 0, 1123, "veg20", "", false), 
		new ItemsList(4, "drag", 0, 1101, "veg21", "", false),
		new ItemsList(4, "drag", 0, 1103, "veg22", "", false),
		new ItemsList(4, "drag", 0, 1102, "veg23", "", false), 
		new ItemsList(4, "drag", 0, 1111, "veg24", "", false), 
		new ItemsList(4, "drag", 0, 1109, "veg25", "", false), 
		new ItemsList(4, "drag", 0, 1113, "veg26", "", false), 
		new ItemsList(4, "drag", 0, 1133, "veg27", "", false), 
		new ItemsList(4, "drag", 0, 1104, "veg28", "", false),
		new ItemsList(4, "drag", 0, 1122, "veg29", "", false), 
		new ItemsList(4, "drag", 0, 1116, "veg30", "", false), 
		new ItemsList(4, "drag", 0, 1105, "veg31", "", false), 
		new ItemsList(4, "drag", 0, 1129, "veg32", "", false), 
		new ItemsList(4, "drag", 0, 1128, "veg33", "", false), 
		new ItemsList(4, "drag", 0, 1114, "veg34", "", false),
	};
	
}
