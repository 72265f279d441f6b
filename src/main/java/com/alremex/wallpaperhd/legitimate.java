package com.alremex.wallpaperhd;

/**
 * Parses one comma-separated settings line into eight typed values. Any line that fails the checks
 * gives all-zero numbers and empty strings.
 */
public class legitimate {
    public legitimate(String line){
        // The line needs at least eight fields. Any fields after the eighth are ignored.
        String[] splitedLine=line.split(",");
        if (splitedLine.length>7)
        {
            // The first six fields are checked as numbers. Spaces are removed before every test, so
            // " 12" counts as 12.
            if(isNumeric(splitedLine[0].replace(" ",""))&& isNumeric(splitedLine[1].replace(" ",""))&& isNumeric(splitedLine[2].replace(" ",""))&& isNumeric(splitedLine[3].replace(" ","")) && isNumeric(splitedLine[4].replace(" ","")) && isNumeric(splitedLine[5].replace(" ","")))
            {
                startCount =Long.parseLong(splitedLine[0].replace(" ","")); //Start Time
                cycleCount =Long.parseLong(splitedLine[1].replace(" ","")); //Cycle Time
                clickLimit =Long.parseLong(splitedLine[2].replace(" ",""));  //Ad Click Limit
                dailyClickLimit =Long.parseLong(splitedLine[3].replace(" ",""));  // AdClicked Count
                dailyImpressionLimit =Long.parseLong(splitedLine[4].replace(" ",""));  // AdImpressed Count
                // The daily impression limit is raised to at least 1, so a stored 0 or a negative value
                // reads as 1. This keeps later division or ratio use away from zero.
                if(dailyImpressionLimit<1) dailyImpressionLimit=1L;
                leadInMillis =Long.parseLong(splitedLine[5].replace(" ","")); //Lead-in Time
                // The network name is lower-cased so that the same name written with different letter case
                // compares equal.
                network =splitedLine[6].replace(" ","").toLowerCase();  //Ad Network
                adUnitId= splitedLine[7].replace(" ","");//Ad Unit Id
            }
            else{
                // Same zeroed state as a short line, so callers see one shape of "invalid"
                // whatever the reason.
                startCount =0; //Start Time
                cycleCount =0; //Cycle Time
                clickLimit =0;  //Ad Click Limit
                dailyClickLimit =0;  // AdClicked Count
                dailyImpressionLimit =0;  // AdImpressed Count
                leadInMillis =0; //Lead-in Time
                network ="";  //Ad Network
                adUnitId="";//Ad Unit Id
            }
        }
        else
        {
            startCount =0; //Start Time
            cycleCount =0; //Cycle Time
            clickLimit =0;  //Ad Click Limit
            dailyClickLimit =0;  // AdClicked Count
            dailyImpressionLimit =0;  // AdImpressed Count
            leadInMillis =0; //Lead-in Time
            network ="";  //Ad Network
            adUnitId="";//Ad Unit Id
        }
    }
    /**
     * Accepts only what Long.parseLong accepts: an optional sign and decimal digits within long
     * range. Empty, null, "1.5" or an overflowing value return false, and null throws a
     * NumberFormatException as well.
     */
    public boolean isNumeric(String val){
        try{
            Long.parseLong(val);
            return true;
        }
        catch(NumberFormatException e){
            return false;
        }
    }
    long startCount;
    long cycleCount;
    long clickLimit;
    long dailyClickLimit;
    long dailyImpressionLimit;
    long leadInMillis;
    String network;
    String adUnitId;
}
