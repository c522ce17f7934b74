/*
 * Names need phrase keys: items, plus five keys ending in Section that group them. It gives each
 * item key an icon. allKeys holds every constant in listing order, and basicsSectionKeys holds a
 * fixed subset of them. drawableForKey turns a raw key string into a Drawable from the app's
 * resources. To add a need, add its constant, place it in allKeys and add a case in
 * drawableForKey; without the case, its icon lookup returns null.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import android.graphics.drawable.Drawable;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.bll.PCUApplication;

import java.util.ArrayList;

public class INeedPhraseKeys extends PhraseKey {
    final static String kWater = "water";
    final static String kFood = "food";
    final static String kPainMedications = "painMedications";
    final static String kRestroom = "restroom";
    final static String kBath = "bath";
    final static String kTurnToTheLeft = "turnToTheLeft";
    final static String kTurnToTheRight = "turnToTheRight";
    /**
     * Several strings from here on are all lower-case, for example "mydevice" and "apillow",
     * unlike the camelCase ones above. Matching is exact, so "myDevice" would not find kMyDevice.
     */
    final static String kMyDevice = "mydevice";
    final static String kAPillow = "apillow";
    final static String kToBeSuctioned = "tobesuctioned";
    final static String kQuiet = "quiet";
    /**
     * The five keys whose names end in Section name groups, not items; drawableForKey has no case
     * for them and returns null.
     */
    final static String kMyComfortSection = "myComfortSection";
    final static String kABlanket = "ablanket";
    final static String kGetUpToPee = "getuptopee";
    final static String kBasicsSection = "basicsSection";
    final static String kToRestOrSleep = "torestorsleep";
    final static String kMyBag = "mybag";
    final static String kLipBalm = "lipbalm";
    final static String kUrinal = "urinal";
    final static String kToSitUp = "tositup";
    final static String kCombOrBrush = "comborbrush";
    final static String kMyStuffSection = "myStuffSection";
    final static String kToGoBackToBed = "togobacktobed";
    final static String kMyHearingAid = "myhearingaid";
    final static String kChangeOfClothes = "changeofclothes";
    final static String kDrinkOfWater = "drinkofwater";
    final static String kLotion = "lotion";
    final static String kIce = "ice";
    final static String kBedPan = "bedpan";
    final static String kBedSection = "bedSection";
    final static String kMyGlasses = "myglasses";
    final static String kLightsOffOrDimmed = "lightsoffordimmed";
    final static String kGetUpToPoop = "getuptopoop";
    final static String kToSleep = "tosleep";
    final static String kBathroomSection = "bathroomSection";
    final static String kMySocks = "mysocks";

    /**
     * This order is the listing order. The first seven entries match basicsSectionKeys.
     */
    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kWater);
            add(kFood);
            add(kPainMedications);
            add(kRestroom);
            add(kBath);
            add(kTurnToTheLeft);
            add(kTurnToTheRight);
            add(kMyDevice);
            add(kAPillow);
            add(kToBeSuctioned);
            add(kQuiet);
            // allKeys holds all 36 constants with the item and section keys interleaved, so
            // walking it yields kMyComfortSection between kQuiet and kABlanket.
            add(kMyComfortSection);
            add(kABlanket);
            add(kGetUpToPee);
            add(kBasicsSection);
            add(kToRestOrSleep);
            add(kMyBag);
            add(kLipBalm);
            add(kUrinal);
            add(kToSitUp);
            add(kCombOrBrush);
            add(kMyStuffSection);
            add(kToGoBackToBed);
            add(kMyHearingAid);
            add(kChangeOfClothes);
            add(kDrinkOfWater);
            add(kLotion);
            add(kIce);
            add(kBedPan);
            add(kBedSection);
            add(kMyGlasses);
            add(kLightsOffOrDimmed);
            add(kGetUpToPoop);
            add(kToSleep);
            add(kBathroomSection);
            add(kMySocks);
        }
    };

    /**
     * The basics section's keys: the first seven need keys, kWater through kTurnToTheRight, in
     * allKeys order.
     */
    static ArrayList<String> basicsSectionKeys = new ArrayList<String>() {
        {
            // This list has package access and no accessor, so code outside this package cannot
            // read it.
            add(kWater);
            add(kFood);
            add(kPainMedications);
            add(kRestroom);
            add(kBath);
            add(kTurnToTheLeft);
            add(kTurnToTheRight);
        }
    };

    /**
     * Returns the 36-entry list itself, section keys included. Because it hides
     * PhraseKey.allKeys(), the class named in the call decides which list comes back.
     */
    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public INeedPhraseKeys(String rawValue) { super(rawValue); }

    /**
     * Maps an item key to its icon, loaded through the application singleton's Resources instead
     * of a caller's Context. Each of the 31 item keys has a case; section keys and unknown keys
     * return null before any resource lookup.
     */
    public static Drawable drawableForKey(String key) {

        int drawableId;
        // A null key throws NullPointerException at this switch.
        switch (key) {
            case kWater:
                drawableId = R.drawable.pcu_water;
                break;
            case kFood:
                drawableId = R.drawable.pcu_food;
                break;
            case kPainMedications:
                drawableId = R.drawable.pcu_painmeds;
                break;
            case kQuiet:
                drawableId = R.drawable.pcu_quiet;
                break;
                case kTurnToTheLeft:
                    drawableId = R.drawable.pcu_turnleft;
                    break;
                case kTurnToTheRight:
                    drawableId = R.drawable.pcu_turnright;
                    break;
            // Five keys share pcu_toilet: this one, kRestroom, kUrinal, kGetUpToPoop and kBedPan.
            // Their icon alone cannot tell them apart.
            case kGetUpToPee:
                drawableId = R.drawable.pcu_toilet;
                break;
            case kRestroom:
                drawableId = R.drawable.pcu_toilet;
                break;
            case kBath:
                drawableId = R.drawable.pcu_bath;
                break;
            // kToSleep and kToRestOrSleep both map to pcu_sleep.
            case kToSleep:
                drawableId = R.drawable.pcu_sleep;
                break;
            case kToRestOrSleep:
                drawableId = R.drawable.pcu_sleep;
                break;
            case kMyBag:
                drawableId = R.drawable.pcu_bag;
                break;
            case kMySocks:
                drawableId = R.drawable.pcu_socks;
                break;
            case kLightsOffOrDimmed:
                drawableId = R.drawable.pcu_lightsoff;
                break;
            case kChangeOfClothes:
                drawableId = R.drawable.pcu_changeclothes;
                break;
            case kToSitUp:
                drawableId = R.drawable.pcu_situp;
                break;
            case kDrinkOfWater:
                drawableId = R.drawable.pcu_drinkofwater;
                break;
            case kIce:
                drawableId = R.drawable.pcu_ice;
                break;
            case kLotion:
                drawableId = R.drawable.pcu_lotion;
                break;
            case kToGoBackToBed:
                drawableId = R.drawable.pcu_backtobed;
                break;
            case kMyDevice:
                drawableId = R.drawable.pcu_computer;
                break;
            case kMyHearingAid:
                drawableId = R.drawable.pcu_hearingaid;
                break;
            case kMyGlasses:
                drawableId = R.drawable.pcu_glasses;
                break;
            case kLipBalm:
                drawableId = R.drawable.pcu_lipbalm;
                break;
            case kAPillow:
                drawableId = R.drawable.pcu_pillow;
                break;
            case kABlanket:
                drawableId = R.drawable.pcu_blanket;
                break;
            case kToBeSuctioned:
                drawableId = R.drawable.pcu_suction;
                break;
            case kUrinal:
                drawableId = R.drawable.pcu_toilet;
                break;
            case kGetUpToPoop:
                drawableId = R.drawable.pcu_toilet;
                break;
            case kBedPan:
                drawableId = R.drawable.pcu_toilet;
                break;
            case kCombOrBrush:
                drawableId = R.drawable.pcu_brush;
                break;
            // Returning here, instead of breaking, means drawableId is definitely assigned on
            // every path that reaches the resource call below, which the compiler requires.
            default:
                return null;
        }
        // A hit such as kIce resolves R.drawable.pcu_ice through getResources(); nothing here
        // caches the result between calls.
        return PCUApplication.getInstance().getResources().getDrawable(drawableId);
    }
}
