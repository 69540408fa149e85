/*
 * Holds the ffmpeg image-extraction options a caller may add and the values each one accepts, and
 * renders the added options as a string or an argument list for execution. Call init before any
 * valued addParam, because a name that init never registered is refused. Names keep insertion
 * order in _Fields, and their values sit in _Params.
 */
package kr.co.drarotor.dist.ffmpeg;

import java.util.ArrayList;

import kr.co.drarotor.dist.params.Params;
import kr.co.drarotor.dist.params.ParamsService;
import kr.co.drarotor.dist.utils.SimpleUtils;

public class ImageExtractParams extends Params implements ParamsService
{
	public ImageExtractParams()
	{
		super("FFmpegImageExtract");
	}
	
	@Override
	public void init()
	{
		_ParamItems.addItem("-i", new String[]{""});		
		// Only these two codec names pass the check; any other value is refused and left out of
		// the command.
		_ParamItems.addItem("-vcodec", new String[]{"mjpeg","png"});
		_ParamItems.addItem("-vframes", SimpleUtils.rangeToStringArray(1,5));
		_ParamItems.addItem("-ss", new String[]{""});
		_ParamItems.addItem("-r", new String[]{""});
		_ParamItems.addItem("-s", new String[]{""});
		_ParamItems.addItem("-t", new String[]{""});
		_ParamItems.addItem("-vf", new String[]{""});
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
			// Unlike toStringArray, this pairs every name with its value, empty values included.
			String value = _Params.get( key );
			ar.add( key );
			ar.add( value );
		}
		
		return ar;
	}
}
