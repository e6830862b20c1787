package GAPI;

/**
 * 昆蟲之資料
 *
 */
public class BugData {
	/**
	 * The *_L fields hold millisecond timestamps, as used with DateDeff and getNowDate(long).
	 */
	public long	BIRTHDAY_L = 0;	// 出生日Long
	public long WATERDAY_L = 0;	// 最後一次飲水日期Long 
	public long FOODDAY_L = 0;	// 最後一次餵食日期Long 
	public long AUTOWATERDAY_L = 0;	// 引進自動飲水最後一次服務日Long 
	public long LOGOUTDAY_L = 0;	// 最後一次登出日Long
    public int	MAXHP = 100;	// 體力值
    public int	HP = 100;		// 體力值
    public int	MAXCON = 100;	// 體力值
    public int	CON = 100;		// 體力值
    public int	STR = 10;		// 戰鬥力
    public int	EXP = 0;		// 成長值
    public int	MONEY = 10000;	// 金錢
    public int	WATER = 100;	// 可飲水量
    public int	FOOD = 0;		// 可餵蟲次數
    public int 	FOOD_TYPE = 0;	// 食物種類
    /**
     * Seven entries, indexed the same way as BaseDefine.SHOP_MONEY.
     */
    public int[]THINGS = {0,0,0,0,0,0,0}; // 道具擁有數量
}
