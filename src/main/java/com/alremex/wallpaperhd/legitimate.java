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
                firstValue =Long.parseLong(splitedLine[0].replace(" ","")); //Start Time
                secondValue =Long.parseLong(splitedLine[1].replace(" ","")); //Cycle Time
                thirdValue =Long.parseLong(splitedLine[2].replace(" ",""));  //Ad Click Limit
                fourthValue =Long.parseLong(splitedLine[3].replace(" ",""));  // AdClicked Count
                fifthValue =Long.parseLong(splitedLine[4].replace(" ",""));  // AdImpressed Count
                // The impression count is raised to at least 1, so a stored 0 or a negative value
                // reads as 1. This keeps later division or ratio use away from zero.
                if(fifthValue<1) fifthValue=1L;
                sixthValue =Long.parseLong(splitedLine[5].replace(" ","")); //Disabled Hour Count
                // The date is lower-cased so that the same date written with different letter case
                // compares equal.
                seventhText =splitedLine[6].replace(" ","").toLowerCase();  //Current Date
                eighthText= splitedLine[7].replace(" ","");//Disabled Hour
            }
            else{
                // Same zeroed state as a short line, so callers see one shape of "invalid"
                // whatever the reason.
                firstValue =0; //Start Time
                secondValue =0; //Cycle Time
                thirdValue =0;  //Ad Click Limit
                fourthValue =0;  // AdClicked Count
                fifthValue =0;  // AdImpressed Count
                sixthValue =0; //Disabled Hour Count
                seventhText ="";  //Current Date
                eighthText="";//Disabled Hour
            }
        }
        else
        {
            firstValue =0; //Start Time
            secondValue =0; //Cycle Time
            thirdValue =0;  //Ad Click Limit
            fourthValue =0;  // AdClicked Count
            fifthValue =0;  // AdImpressed Count
            sixthValue =0; //Disabled Hour Count
            seventhText ="";  //Current Date
            eighthText="";//Disabled Hour
        }
    }
    /**
     * Accepts only what Long.parseLong accepts: an optional sign and decimal digits within long
     * range. Empty, null, "1.5" or an overflowing value return false, and null throws a
     * NumberFormatException as well.
     */
    public boolean isNumeric(String val){
        try{
            long number =Long.parseLong(val);
            return true;
        }
        catch(NumberFormatException e){
            return false;
        }
    }
    long firstValue;
    long secondValue;
    long thirdValue;
    long fourthValue;
    long fifthValue;
    long sixthValue;
    String seventhText;
    String eighthText;
}
