package kr.co.drarotor.dist.params;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * _Fields keeps call order and may repeat a name, while _Params holds only the last value for each
 * name.
 */
public abstract class Params
{
	protected String _Name= "";
	
	protected ParamItems _ParamItems;
	
	protected ArrayList<String> _Fields;
	protected HashMap<String,String> _Params;
	
	
	public Params( String a_Name )
	{
		_Name = a_Name;
		
		_Fields = new ArrayList<String>();
		_Params = new HashMap<String,String>();
		
		//초기화
		_ParamItems = new ParamItems();
	}
	
	
	public abstract void init();
	
		
	public int addParam( String a_Name )
	{	
		// Added without a check, so the executable path and bare flags need no entry in init.
		_Fields.add( a_Name );
		_Params.put( a_Name, "");
		
		return ParamItems.PARAM_CHECK_OK;
	}
	
	//가능한 값과 추가 될 값을 비교한다.
	public int addParam( String a_Name, String a_Value )
	{	
		//파라미터 체크
		int iRet = _ParamItems.checkItem( a_Name, a_Value );
		
		// On any failure the name is not added, so the flag is left out of the command.
		if ( iRet == ParamItems.PARAM_CHECK_OK )
		{
			_Fields.add( a_Name );
			_Params.put( a_Name, a_Value );
		}
		
		return iRet;
	}
	
	//가능한 값과 추가 될 값을 비교한다.
	//추가 될 값이 없을때는 기본값을 추가한다.
	public int addParam( String a_Name, String a_Value, String a_default )
	{	
		//파라미터 체크
		int iRet = addParam(a_Name, a_Value);
		
		//파라미터 Value값이 없을때 기본값을 설정한다.
		if ( iRet == ParamItems.PARAM_VALUE_NOEXIST )
		{
			// Only an empty value on a known name falls back, e.g. ("-ss", "", "0") adds "-ss 0".
			iRet = addParam(a_Name, a_default);
		}
		
		return iRet;
	}

}
