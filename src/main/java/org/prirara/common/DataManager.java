/*
 * Holds the object layout of the current game level as a table of rows, one row per level object,
 * whose first value is an integer kind. The constructor reads the saved current and cleared level
 * numbers from GameSetting and then calls createLevels. createLevels picks a hard-coded table for
 * levels 1 to 12 and stores it through setObjectData in one static field. getObjectData hands that
 * table to callers, and because the field is static, all instances see whichever level was built
 * last. Calling createLevels again switches the table; no other code here replaces it.
 */
package org.prirara.common;

public class DataManager 
{
	/*
	 * Each row describes one level object; its first value is the object kind.
	 */

     public int currentlevel;
     /**
      * Loaded from CLEAR_LEVEL with 0 as the fallback; this class only stores it and never uses it
      * to pick a table.
      */
     public int clearLevel=0;
     /**
      * Static, so it is shared by every DataManager: building a level in one instance changes what
      * getObjectData returns in all others. It stays null until some createLevels call reaches a
      * numbered case.
      */
     private static Object[][] m_objLevel;
     
     public DataManager()
     {
    	 // The fallback passed here is the field itself, which still holds 0 because it has no
    	 // initializer, so a missing setting yields level 0.
    	 currentlevel = GameSetting.getIntValue("CURRENT_LEVEL", currentlevel);
    	 clearLevel = GameSetting.getIntValue("CLEAR_LEVEL", 0);
  	     // Must run after the reads above so the table matches the saved level; with level 0 no
  	     // case matches and the stored table keeps its previous contents.
  	     createLevels(currentlevel);
     }
     
    
     
     
     /**
      * Builds the row table for the given level and stores it. Cases 1 to 12 match Def.MAX_LEVEL,
      * and any other number leaves the stored table, or null, untouched. It does not set
      * currentlevel, so after a direct call that field and the stored table can disagree.
      */
     public void createLevels(int nlevel)
     {
    	       switch (nlevel)
               {
                	   // Row layouts by kind, as used in every case: kinds -1, 0, 4 and 6 hold one
                	   // position pair; kind 1 holds five floats, a boolean and an int from 0 to
                	   // 5, where the fifth float ranges from -139 to 93 in the rows shown; kind 3
                	   // holds three floats, a boolean and an int of 1 or 2; kinds 7 and 8 hold
                	   // four floats.
                	   case 1: 
                             // Literals are autoboxed into Integer, Float and Boolean objects, so
                             // a reader must cast each cell by its position and check the kind
                             // before indexing, since rows have 3, 5, 6 or 8 cells. Every case
                             // starts with the kind -1 row and then the kind 0 row.
                             Object m_mlevelInfoData[][] = 
                             {
                     		    /*Bottom First*/		
                     		    {             -1,         -4f,           -41f}, 	
                     		    
                     		    /*Target */		
                     		    {              0,         77f,            17f}, 
                     		    
                     		    /*Player */		
                     		    {              4,         414f,           237f}, 
                     		    /*Wall    */
                     		    {              1,         80f,            47f,   80f,  20f,   0f,         true,    4},             
                     		    {              1,         67f,            102f,  174f, 20f,  -27f,        true,    2},               
                	                	               
                     		    {              3,         320f,           39f,  23f,  false,    2}, 	
                     		    {              1,         320f,           69f,  80f,  20f,   0f,         true,    4},      
                     		    
                     		    {              1,         259f,           184f, 138f,    15f,   0f,         false,    0}, 
                     		    {              6,         259f,           184f},
                     		    
                    		                		           
                     		    /* Block */		
                     		    {              1,         300f,            266f, 106f, 26f, 0f,         true,    1}, 
                     		    {              1,         400f,            266f, 106f, 26f, 0f,         true,    1},
                     		    {              1,         500f,            266f, 106f, 26f, 0f,         true,    1}
                     	    };
                             // A kind 6 row often follows a kind 1 row ending in false and 0 and
                             // repeats its position, as at 259,184 in this level.
                             setObjectData(m_mlevelInfoData);
                	     // Each case ends in break; without it the next case would run and
                	     // overwrite this table.
                	     break;
                	   case 2: 
                            // Level 2 has no kind 3 or kind 6 rows; its three kind 1 rows ending
                            // in true and 1 come first, and every later kind 1 row has false.
                            Object m_mlevelInfoData2[][] = 
                            {
                    		    /*Bottom First*/		
                    		    {             -1,         52f,           -25f}, 	
                    		    
                    		    /*Target */		
                    		    {              0,         202f,          50f}, 
                    		    
                    		    /*Player */		
                    		    {              4,         213f,          240f}, 
                    		
                    		    
                                /* Block */		
                    		    {              1,         100f,            275f, 106f,  26f, 0f,         true,     1}, 
                    		    {              1,         200f,            275f, 106f,  26f, 0f,         true,     1}, 
                    		    {              1,         300f,            275f, 106f,  26f, 0f,         true,     1},	
                    		            		
                    		    /*Wall    */
                    		    {              1,         152f,            220f,  80f,  20f, -94f,          false,    4},             
                    		    {              1,         249f,            220f,  80f,  20f,  93f,          false,    4},             
                    		    
                    		    {              1,         204f,            170f, 138f,  15f,  0f,          false,    0},              
                    		    {              1,         168f,            118f,  80f,  20f,  92f,          false,    4},             
                    		    {              1,         203f,            118f,  80f,  20f,  90f,          false,    4},             
                    		    {              1,         236f,            118f,  80f,  20f,  -94f,         false,    4},             
                    		    {              1,         203f,            80f,  138f,  15f,  0f,           false,    0},              
                    		    	               
                    	     };
                            setObjectData(m_mlevelInfoData2);
                	     break;
                	   case 3: 
                           // Level 3 is the first to use a kind 1 row ending in false and 3, here
                           // with the short size 38 by 20, placed 34 units lower in y than the row
                           // at 85,62 ending in 4.
                           Object m_mlevelInfoData3[][] = 
                           {
                   		    /*Bottom First*/		
                   		    {             -1,           7f,           -37f}, 	
                   		    
                   		    /*Target */		
                   		    {              0,          286f,          126f}, 
                   		    
                   		    /*Player */		
                   		    {              4,          350f,          234f}, 
                   		
                   		    
                               /* Block */		
                   		    {              1,         308f,            153f,  106f,  26f, 0f,          true,    1},
                   		    {              1,         235f,            265f,  106f,  26f, 0f,          true,    1}, 
                   		    {              1,         335f,            265f,  106f,  26f, 0f,          true,    1},	
                   		            		
                   		    {              1,         334f,             58f,   91f,   9f, -14f,        false,    5},
                   		    {              6,         292f,             46f},            		    
                   		    {              1,         388f,            83f,   80f,  16f, 0f,         true,    4}, 
                   		    
                   		    {              1,       125f,             168f,  138f,  15f, 0f,          false,    0},
                   		    {              6,       125f,             168f},
                   		    
                   		    {              1,       85f,             62f,    80f,   20f, 0f,         true,     4},
                   		    
                   		    {              1,       83f,             28f,    38f,   20f, 0f,         false,    3}
                   		    			    		           
                  	     };
                           setObjectData(m_mlevelInfoData3);
                	   break;
                 	   case 4: 
                           // Level 4 is the first with kind 8 rows: each of the three sits within
                           // a unit or two of a kind 3 row holding 22.5 and 1, for example 149,279
                           // beside 148,278, and all carry 50 and -1.
                           Object m_mlevelInfoData4[][] = 
                           {
                   		    /*Bottom First*/		
                   		    {              -1,         8f,           -34f}, 	
                   		    
                   		    /*Target */		
                   		    {              0,         60f,          100f}, 
                   		    
                   		    /*Player */		
                   		    {              4,         408f,         200f}, 
                   		
                   		    
                               /* Block */	
                		     {                  1,           43f,           160f,   174f,   20f,  -35f,         true,     2},               
                		     {                  1,          387f,           235f,   174f,   20f,  0f,           true,     2},    
                   		            		
                   		     {                  3,          148f,           278f,  22.5f,  false,              1}, 
                   		     {                  3,          210f,           286f,  22.5f,  false,              1}, 
                   		     {                  3,          267f,           279f,  22.5f,  false,              1},	
                   		     
                   		    {                   8,         149f,           279f,     50f,            -1f}, 	
                     		    {                   8,         209f,           284f,     50f,            -1f}, 	     
                     		    {                   8,         267f,           278f,     50f,            -1f}, 	     
                		    	
                   		     {             1,      175f,             166f,  59f,   20f,  0f,          true,     4},                   
                   		     {             1,      232f,             113f,  59f,   20f,  0f,          true,     4},                   
                   		     {             1,       179f,             47f,  59f,   20f,  0f,          true,     4},                   
                   		     {             1,       60f,              120f, 59f,   20f,  0f,          true,     4},                  
                      		
                   		     {             3,       177f,            135f,  23f,   false,    2},                  
                   		     {             3,       231f,            85f,   23f,   false,    2},                  
                   		     {             1,       180f,            33f,   91f,   9f,      0f,         false,    5},                 
                   		     {             1,       108f,            288f,  174f,   20f,    90f,          true,    2},
                   		     {             1,       302f,            312f,  174f,   20f,    90f,          true,    2},
                   		    			    		           
                  	     };
                           setObjectData(m_mlevelInfoData4);
                	     break;
               	   case 5: 
                       // Level 5 has one kind 8 row, at 76,265 beside the kind 3 row at 77,264,
                       // holding 100 and 1, so both its third value and the sign of its fourth
                       // differ from level 4's 50 and -1.
                       Object m_mlevelInfoData5[][] = 
                       {
               		    /*Bottom First*/		

               		    {              -1,          -12f,           -19f}, 	
               		    
               		    /*Target */		
               		    {              0,          77f,           120f}, 
               		    
               		    /*Player */		
               		    {              4,          460f,          238f}, 
               		
               		    
                           /* Block */	       
				 { 1, 229f, 274f, 174f, 20f, 0f, true,    2}, 
				 { 1, 428f, 274f, 106f, 26f, 0f, true,    1}, 
				 { 1, 528f, 274f, 106f, 26f, 0f, true,    1}, 
				 { 3, 77f,264f, 22.5f, false, 1}, 
                    	         { 8, 76f, 265f,   100f,  1f}, 


	           		{           1,         229f,           190f,   138f,    15f,   0f,         false,    0}, 
	           		{           6,         229f,           190f},	
	           		{              3,       230f,            56f,  23f,  false,    2}, 	           		
				 /*Wall    */
				 { 1,       76f,            150f,  56f,   20f, 0f,          true,    4},

				 { 1,        205f,             92f, 56f,  20f, -40f,          true,    4},
				 { 1,      253f,             92f, 56f,  20f, -139f,         true,    4},
				   };	
               	      setObjectData(m_mlevelInfoData5);
               	      break;
               	   case 6: 
                          // Level 6 places two kind 1 rows ending in true and 2 before the rows
                          // under the Block comment, so the comments inside a table do not fix the
                          // order of kinds. Its kind 1 row ending in false and 0 is rotated by 20,
                          // unlike level 1's.
                          Object m_mlevelInfoData6[][] = 
                          {
                  		    /*Bottom First*/		
                  		    {             -1,            6f,           -36f}, 	
                  		    
							/* Target*/

							 {0,  118f, 120f}, 


                  		    
                            /*Player */

							 { 4, 364f, 251f}, 
                  		
                    		 {   1,       60f,            137f, 174f,  20f, 0f,         true,    2},
					 {   1,       167f,             172f, 96f,  20f, -52f,         true,    2},

							
                              /* Block */			
					 {        1,     250f,         276f,  106f,  26f, 0f,         true,    1},
					 {        1,     350f,            276f,  106f,  26f, 0f,         true,    1},
					 {        1,     450f,            276f,  106f,  26f, 0f,         true,    1},
	                   			    					
	                   	
					 {        1,        50f,        31f,   80f,   9f, 43f,          false,    5},
					 {        6,       26f,             53f},
					
					 {        1,        108f,        32f,  60f,   20f, 0f,         true,    4},
					{         1,       331f,            170f,  138f,  15f, 20f,          false,    0},
					{         6,         331f,            170f},

					{         1,        254f,              85f,  60f,   20f, 0f,         true,    4},
					{         3,          256f,        58f,  23f,  false,    2},
					 {        1,        387f,         83f,  60f,   20f,   0f,         true,    4},

					{         1,      388f,          66f,  19f,   20f,   0f,         false,    3}
					 			    		           
                 	     };
                          setObjectData(m_mlevelInfoData6);
               	    break;
                	   case 7: 
					// In level 7 a kind 1 row sits between the target and the player, so the
					// player is the fourth row rather than the third; only the kind value marks
					// it.
					Object m_mlevelInfoData7[][] = 
                           {			   
					 {-1, -5f, -13f},
								 
					 {0, 280f,90f},

					 { 1,      280f,         130f,  60f,   20f,   0f,        true,     4},


					 {4, 435f,         205f},
					 
					{ 1, 100f, 286f, 106f, 26f, 0f, true, 1},                   	      			
					{ 1, 200f, 286f, 106f, 26f, 0f, true, 1},
					
					

					{ 1,                          418f,        231f,  174f,   20f,    0f,         true,    2},
					{         1,        132f,        253f,  138f,  15f,   0f,          false,    0},
					{         6,         132f,        253f},
					
					
					{ 1,          58f,        90f,   60f,  20f,   0f,          true,     4},
					{ 3,			                   57f,    61f,    23f,   false,    2} ,
					
					{1,          186f,       183f,   60f,  20f,    0f,          true,    4},
					{1,          186f,       165f,   57f,  20f,    0f,           false,    3}
									               
                  	     };
                          setObjectData(m_mlevelInfoData7);
					  
                	   break;

				case 8: 
						 
					   // Level 8 has two kind 1 rows ending in false and 0, each followed by a
					   // kind 6 row at the same point, and one ending in false and 5 whose kind 6
					   // row sits apart at 55,75 beside 36,96.
					   Object m_mlevelInfoData8[][] = 
							  {			 
							{ -1, 1f,       -25f },
					
							{ 0, 68f,       140f },

							{4, 463f,       138f},


							{ 1, 42f,       159f,   106f,  26f, 0f, 	true,   1}, 
							{ 1,         251f,  165f,         76f,   20f, 0f, 	true,   2}, 
							{ 1,         470f,       165f,  	     106f,  26f, 0f, 	true,   1}, 
							
                            					{          1,         23f,       127f,     42f,   20f,  0f,   true,    4},
							{          1,         193f,       168f,     42f,   20f,  0f,   true,    4},
							{          1,         402f,       168f,     42f,   20f,  0f,   true,    4},
							
        	                        					{          1,         152f,       227f,      138f,    15f,  0f,false,  0},
							{          6,          152f,       227f},

							{          1,         356f,       225f,      138f,    15f,  0f,false,  0},
							{          6,          356f,       225f},
							
							{     1,       36f,         96f,     68f,   9f,    50f,         false,    5},
							{     6,       55f,         75f },
							
							{        3,          194f,      141f,        23f,   false,    2},
							{        3,          401f,        141f,        23f,   false,    2}
							
														   };
							 setObjectData(m_mlevelInfoData8);

							  
				   break;
				case 9: 
					// In level 9 the kind 6 row after the row at 280,208 rotated by 90 sits at
					// 280,158, 50 less in y, so a kind 6 row need not repeat the position of the
					// row before it.
					Object m_mlevelInfoData9[][] = 
					{		
						{-1, -8f,-16f}, 

						{0, 68f,100f}, 

						{4, 94f,261f},
						
					
						  {1,                             78f,      121f,  126f,  20f , 0f,              true,    2}, 
						  {1,                             176f,      165f,  126f,  20f , -47f,            true,    2}, 
						  {1,                             375f,      169f,   100f,  20f  ,44f,          true,    2}, 
						  {1,                             50f,      290f,    106f,  26f , 0f,              true,    1}, 
						  {1,                             150f,      290f,   106f,  26f , 0f,              true,    1}, 
						  {1,                             466f,      135f,   126f,  20f  ,0f,          true,    2}, 
						  {1,                             436f,      296f,   106f,  26f , 0f,              true,    1}, 
							
						  {1,                             35f,      62f,    78f,   9f  ,-128f,            false,    5},
						  {6,                             60f,      32f}, 
						  {1,                             280f,     208f,   138f,   15f ,90f,              false,    0},
						  {6,                             280f,     158f},
						  {1,                             70f,      59f,   40f,   20f  ,0f,          true,    4},
						  {1,                             355f,      130f,  40f,   20f  ,0f,          true,    4},
						  {3,                             391f,    110f,   23f,   false,    2} 

			   };
					setObjectData(m_mlevelInfoData9);
					  
				 break;
                  case 10: 
					// Level 10 has a kind 1 row ending in true and 3, rotated by 90, whereas the
					// other levels pair 3 with false.
					Object m_mlevelInfoData10[][] = 
					{
					  {-1, 5f,-10f}, 
					  {0, 120f,85f}, 
					  {4, 314f,134f}, 
					  
					  {1,                             184f,      202f,  76f,  20f , 0f,              true,    2}, 
					  {1,                             232f,      236f,  78f,  20f , -58f,            true,    2}, 
					  {1,                             284f,      265f,  76f,  20f  ,0f,          true,    2}, 
					  {1,                             407f,      300f,  126f,  20f , 0f,              true,    2}, 
					  {1,                             292f,      106f,  114f,  20f  ,90f,          true,    3}, 
					  {1,                             311f,      162f,  58f,  20f , 0f,              true,    2}, 
					  {1,                             34f,      143f,  87f,   9f, 17f,   false,    5},
					  {6,                             71f,      131f}, 
					  {1,                            408f,      263f, 138f,   15f, 0f,    false,    0}, 
					  {6,                            408f,      263f}, 
					  {1,                             47f,      160f,   42f,  20f,  0f,              true,    4},
					  {1,                             258f,      202f,  42f,  20f,  0f,              true,    4},
					  {1,                             120f,      106f,  42f,  20f,  0f,              true,    4},
					  {1,                             365f,      102f,  42f,  20f,  0f,              true,    4},

					  {3,                             364f,    	  62f,   23f,   false,    2} 

			   };
					setObjectData(m_mlevelInfoData10);
					  
				 break;
               case 11: 
					// Level 11 alone has kind 7 rows, each of four floats whose first pair lies
					// near the kind 1 row at 212,119; its kind 1 row ending in false and 0 has no
					// kind 6 row after it. The trailing comma after the last row is allowed in
					// Java array initializers and adds no row.
					Object m_mlevelInfoData11[][] = 
					{
					{-1, 30f,-20f},
					{0, 28f,50f},
					{4, 376f,235f},
					
					{1,                             5f,      130f,  174f,   20f , -30f,              true,    2}, 
					{1,                             212f,      119f,  40f,   20f, 0f,              true,    2}, 
					{1,                             213f,       209f, 138f,   15f   ,0f,      false,    0},
					{1,                             316f,      274f,  106f,  26f , 0f,              true,    1}, 
					{1,                             418f,      274f,  106f,  26f , 0f,              true,    1}, 
					{1,                             29f,      86f,     40f,   20f, 0f,              true,    4},
					{1,                             286f,      107f,  40f,   20f, 0f,              true,    4},
					{3,                             288f,       83f,   23f,   false,    2}, 
					{7,                       210f,         119f,        174f,        207f}, 
					{7,                       214f,         119f,        265f,        207f}	,
			   };
					setObjectData(m_mlevelInfoData11);
					  
				 break;
              case 12: 
					// Level 12 uses only kind 1 rows after the first three, with no kind 3, 6, 7
					// or 8 rows, and its first kind 1 row starts at x -21, so positions may be
					// negative.
					Object m_mlevelInfoData12[][] = 
					{
					  {-1, 0f,-20f}, 
					  {0, 31f,65f}, 
					  {4, 49f,230f}, 
					  
					  {1,                             -21f,      100f,  174f,   20f , -48f,           true,    2}, 
					  {1,                             90f,      159f,  124f,  20f, 0f,              true,    2}, 
					  {1,                             253f,       159f, 68f,   20f  ,0f,          true,    2}, 
					  {1,                             76f,      267f,  150f,  20f , 0f,              true,    2}, 
					  {1,                             250f,      267f,  66f,  20f  ,0f,          true,    2}, 
					  {1,                             384f,      267f,  68f,  20f , 0f,              true,    2}, 
					  {1,                             453f,      192f, 174f,   20f  ,54f,          true,    2}, 
					  {1,                             88f,      287f,  174f,  20f ,  0f,              true,    2}, 
					  {1,                             262f,      287f,  174f,  20f  ,0f,          true,    2}, 
					  {1,                             383f,      287f,  68f,  20f ,  0f,              true,    2}, 
					  {1,                             31f,      95f,  64f,  20f , 0f,              true,    4}, 
					  {1,                             187f,      85f,  64f, 20f , 0f,              true,    4}, 
					  {1,                             186f,      180f,  64f, 20f , 0f,              true,    4}, 
					  {1,                             316f,      180f,  64f, 20f , 0f,              true,    4}, 
					  {1,                             187f,      64f,   57f,   20f  ,0f,    false,    3},
					  {1,                             316f,      159f,   57f,   20f  ,0f,     false,    3}


			   };
					setObjectData(m_mlevelInfoData12);
					  
				 break;			 
               
                   // Any level outside 1 to 12, such as the 0 the constructor yields when nothing
                   // is saved, leaves the stored table as it was.
                   default:
               	   break; 		     

              }	    	
        
     }
     
     
     
     
     /**
      * Stores the given array itself rather than a copy, so the table built inside the case is the
      * one getObjectData later returns.
      */
     private static void setObjectData(Object[][] m_obj){
      	m_objLevel = m_obj;
      }
    
       /**
        * Returns the shared static array, not a copy: changes a caller makes to its rows are seen
        * by every instance until the next createLevels call with a level from 1 to 12. It is null
        * if no such call has happened.
        */
       public Object[][] getObjectData(){
  	    return m_objLevel;
  	}        	  
    
}
