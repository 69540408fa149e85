/*
 * Checks the allowed-parameter sets: addParam keeps a flag and value only when the set loaded by
 * init allows them. Rejected pairs never appear in the built command, while lone flags go in
 * unchecked. ParamItems is also tested on its own for how it stores and matches allowed values.
 */
package kr.co.drarotor.dist.ffmpeg;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import kr.co.drarotor.dist.params.ParamItems;
import kr.co.drarotor.dist.params.ParamsService;

public class ParamsTest
{
	@Test
	public void encodingParamsKeepOnlyCheckedValues()
	{
		// init is called before any addParam to load the allowed flags and values.
		ParamsService iParams = new EncodingParams();
		iParams.init();
		iParams.addParam( "ffmpeg" );
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-f", "avi" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, iParams.addParam( "-f", "mkv" ) );
		// With three arguments, the empty middle string does not reach the output, and only 0
		// follows -ss.
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-ss", "", "0" ) );
		// -vcodec is not an encoding flag here, so it reports an unknown flag rather than a bad
		// value.
		assertEquals( ParamItems.PARAM_NOEXIST, iParams.addParam( "-vcodec", "png" ) );
		// qscale accepts 1 through 31, while 0 and 32 fall just outside.
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-qscale", "1" ) );
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-qscale", "31" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, iParams.addParam( "-qscale", "0" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, iParams.addParam( "-qscale", "32" ) );
		iParams.addParam( "-y" );
		
		assertArrayEquals( new String[]{ "ffmpeg", "-f", "avi", "-ss", "0", "-qscale", "31", "-qscale", "31", "-y" }, iParams.toStringArray() );
		// The list form keeps an empty slot after each lone flag, and the array form drops it.
		assertEquals( Arrays.asList( "ffmpeg", "", "-f", "avi", "-ss", "0", "-qscale", "31", "-qscale", "31", "-y", "" ), iParams.toArrayList() );
	}
	
	@Test
	public void imageExtractParamsKeepOnlyCheckedValues()
	{
		ParamsService iParams = new ImageExtractParams();
		iParams.init();
		iParams.addParam( "-an" );
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-vcodec", "png" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, iParams.addParam( "-vcodec", "h264" ) );
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-vframes", "5" ) );
		// vframes accepts 5 but refuses 6.
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, iParams.addParam( "-vframes", "6" ) );
		assertEquals( ParamItems.PARAM_CHECK_OK, iParams.addParam( "-s", "", "80x60" ) );
		assertEquals( ParamItems.PARAM_NOEXIST, iParams.addParam( "-f", "avi" ) );
		
		assertArrayEquals( new String[]{ "-an", "-vcodec", "png", "-vframes", "5", "-s", "80x60" }, iParams.toStringArray() );
	}
	
	@Test
	public void paramItemsAddAndCheck()
	{
		ParamItems items = new ParamItems();
		assertEquals( ParamItems.ITEM_NEW, items.addItem( "-f", new String[]{ "avi" } ) );
		// Adding a flag again reports an update and replaces its values, so avi is refused
		// afterwards.
		assertEquals( ParamItems.ITEM_UPDATE, items.addItem( "-f", new String[]{ "mp4" } ) );
		items.addItem( "-i", new String[]{ "" } );
		
		assertEquals( ParamItems.PARAM_CHECK_OK, items.checkItem( "-f", "mp4" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, items.checkItem( "-f", "avi" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, items.checkItem( "-f", "" ) );
		assertEquals( ParamItems.PARAM_NOEXIST, items.checkItem( "-s", "80x60" ) );
		// An item whose only stored value is empty accepts any non-empty value but refuses an
		// empty one.
		assertEquals( ParamItems.PARAM_CHECK_OK, items.checkItem( "-i", "any.mp4" ) );
		assertEquals( ParamItems.PARAM_VALUE_NOEXIST, items.checkItem( "-i", "" ) );
	}
}
