package kr.co.drarotor.dist.params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Registry of allowed values per parameter name.
 */
public class ParamItems
{
	//아이템 추가 결과
	//추가 되지 않음
	public static int ITEM_NONE=0;
	//신규로 추가되는 항목
	//새로운 배열을 추가한다.
	public static int ITEM_NEW=1;
	//기존 추가된 항목에 추가하는 경우
	//기존 배열을 새 배열로 교체한다.
	public static int ITEM_UPDATE=2;
	
	public static int PARAM_CHECK_OK = 0;
	public static int PARAM_NOEXIST = -1;
	public static int PARAM_VALUE_NOEXIST = -2;
	
	HashMap<String,ArrayList<String>> _Items;
	
	public ParamItems()
	{
		_Items = new HashMap<String,ArrayList<String>>();
	}
	
	//파라미터 아이템 항목을 추가한다.
	public int addItem( String a_Name, String[] a_items )
	{
		// Replaces any earlier list for the name; the result is always ITEM_NEW or ITEM_UPDATE.
		int iRet = ITEM_NONE;
		ArrayList<String> items = _Items.get( a_Name );
		
		//값이 없는 경우에만 신규 추가이다.
		if ( items == null )
		{
			iRet = ITEM_NEW;
		}
		else
		{
			items = null;
			iRet = ITEM_UPDATE;
		}
		
		items = new ArrayList<String>( Arrays.asList(a_items) );
	
		_Items.put( a_Name, items );
		
		return iRet;
	}
	
	// 파라미터가 설정된 값이 존재하는지 체크한다.
	public int checkItem( String a_Name, String a_Value )
	{
		// An empty value on a known name stays PARAM_VALUE_NOEXIST, which makes Params.addParam
		// fall back to its default.
		int iRet = PARAM_VALUE_NOEXIST;
		
		//존재하지 않는 파라미터
		ArrayList<String> items = _Items.get( a_Name);
		
		if ( items == null )
		{	
			iRet = PARAM_NOEXIST;
		}
		else
		{			
			//Value값이 Empty인 경우는 체크하지 않는다. PARAM_VALUE_NOEXIST 값을 반환한다.
			if ( !a_Value.isEmpty() )
			{
				for ( String val : items )
				{
					//체크한 Value값이 없어도 파라미터 항목에 존재하게 되면 값이 Empty일 경우 체크를 통과한다.
					if ( val.isEmpty() )
					{
						// An empty entry accepts any non-empty value.
						iRet = PARAM_CHECK_OK;
					}
					else if ( a_Value.equals(val) )
					{
						iRet = PARAM_CHECK_OK;
						break;
					}
				}
			}
		}
		
		return iRet;
	}
}
