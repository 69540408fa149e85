/*
 * Holds the ffmpeg encoding options a caller may add and the values each one accepts, and renders
 * the added options as a string or an argument list. Callers call init, then addParam for the
 * executable, the options and the output path, then toStringArray. Names keep insertion order in
 * _Fields, and their values sit in _Params.
 */
package kr.co.drarotor.dist.ffmpeg;

import java.util.ArrayList;

import kr.co.drarotor.dist.params.Params;
import kr.co.drarotor.dist.params.ParamsService;
import kr.co.drarotor.dist.utils.SimpleUtils;

public class EncodingParams extends Params implements ParamsService
{
	public EncodingParams()
	{
		super("FFmpegEncoding");
	}
	
	@Override
	public void init()
	{
		// A list holding only the empty string accepts any non-empty value, while an empty value
		// is refused and not added.
		_ParamItems.addItem("-i", new String[]{""});	
		_ParamItems.addItem("-f", new String[]{"asf","avi","ffm","flv","mov","mp4","mp3","swf","wav"});
		_ParamItems.addItem("-qscale", SimpleUtils.rangeToStringArray(1,31));		
		_ParamItems.addItem("-ar", new String[]{""});
		_ParamItems.addItem("-s", new String[]{""});
		_ParamItems.addItem("-ss", new String[]{""});
		_ParamItems.addItem("-to", new String[]{""});
	}
	
	@Override
	public int addParam( String a_Name, String a_Value )
	{
		return super.addParam( a_Name, a_Value );
	}
	
	
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		
		for ( String key : _Fields )
		{
			String value = _Params.get( key );
			sb.append( key );
			sb.append( " " );
			sb.append( value );
			sb.append( " " );
		}
		
		return sb.toString();
	}
	
	
	@Override
	public String[] toStringArray()
	{
		ArrayList<String> ar = new ArrayList<String> ();
		
		// Bare names such as the executable or "-y" come out as one element each.
		for ( String key : _Fields )
		{
			String value = _Params.get( key );
			ar.add( key );
			//값이 없는 경우는 추가하지 않는다.
			if ( !value.trim().isEmpty() )
			{
				ar.add( value );
			}
		}
		
		return ar.toArray(new String[ar.size()]);
	}
	
	@Override
	public ArrayList toArrayList()
	{
		ArrayList<String> ar = new ArrayList<String> ();
		
		for ( String key : _Fields )
		{
			String value = _Params.get( key );
			ar.add( key );
			ar.add( value );
		}
		
		return ar;
	}
}
