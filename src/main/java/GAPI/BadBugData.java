/*
 * Builds an opponent's combat stats from a type number 0 to 9, where each step up adds a fixed
 * amount: CON and MAXCON are 100 times (type+1), STR 50 times (type+1), EXP equals type+1 and
 * MONEY is 200 times (type+1). For example, type 3 gives 400/400/200/4/800. Any other type matches
 * no case and keeps the field defaults below.
 */
package GAPI;

/**
 * 對方或怪獸的資料
 *
 */
public class BadBugData {
    /**
     * These defaults last only when the constructor's type falls outside 0 to 9, because every
     * case sets all five fields and starts CON equal to MAXCON.
     */
    public int MAXCON = 100;
    public int CON = 100;
    public int STR = 10;
    public int EXP = 0;
    public int MONEY = 10000;
 
    public BadBugData(int type)
    {
        switch (type) {
        case 0:
            CON =100;
            MAXCON = 100;
            STR = 50;
            EXP = 1;
            MONEY = 200;
        	break;
        case 1:
            CON =200;
            MAXCON = 200;
            STR = 100;
            EXP = 2;
            MONEY = 400;
            break;
        case 2:
            CON =300;
            MAXCON = 300;
            STR = 150;
            EXP = 3;
            MONEY = 600;
            break;
        case 3:
            CON =400;
            MAXCON = 400;
            STR = 200;
            EXP = 4;
            MONEY = 800;
            break;
        case 4:
            CON =500;
            MAXCON = 500;
            STR = 250;
            EXP = 5;
            MONEY = 1000;
            break;
        case 5:
            CON =600;
            MAXCON = 600;
            STR = 300;
            EXP = 6;
            MONEY = 1200;
            break;
        case 6:
            CON =700;
            MAXCON = 700;
            STR = 350;
            EXP = 7;
            MONEY = 1400;
            break;
        case 7:
            CON =800;
            MAXCON = 800;
            STR = 400;
            EXP = 8;
            MONEY = 1600;
            break;
        case 8:
            CON =900;
            MAXCON = 900;
            STR = 450;
            EXP = 9;
            MONEY = 1800;
            break;
        case 9:
            CON =1000;
            MAXCON = 1000;
            STR = 500;
            EXP = 10;
            MONEY = 2000;
            break;
        }
    	
    	
    }
}
