/*
 * Runs each FFmpeg job against the real ffmpeg program, using clips made once in setUp, and checks
 * the written files by reading them back. Image sizes are checked through ImageIO and lengths
 * through getDuration, which the assertions expect in whole seconds. On failure the jobs are
 * expected to return false rather than throw, and getDuration to return 0.
 */
package kr.co.drarotor.dist.ffmpeg;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each job through the real ffmpeg on PATH, on clips made by ffmpeg itself.
 */
public class FFmpegTest
{
	/**
	 * One folder serves the whole class and is deleted after the last test; every clip and output
	 * lives in it.
	 */
	@ClassRule
	public static TemporaryFolder _Folder = new TemporaryFolder();
	
	static String _Clip;
	static String _LongClip;
	
	/**
	 * Builds a test-pattern video with a sine audio track of the given length, and stops setup if
	 * ffmpeg exits non-zero.
	 */
	static String makeClip( String a_Name, String a_Seconds ) throws Exception
	{
		String path = new File( _Folder.getRoot(), a_Name ).getPath();
		Process p = new ProcessBuilder( "ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=" + a_Seconds + ":size=320x240:rate=10",
			"-f", "lavfi", "-i", "sine=duration=" + a_Seconds, path ).inheritIO().start();
		assertEquals( 0, p.waitFor() );
		return path;
	}
	
	String out( String a_Name )
	{
		return new File( _Folder.getRoot(), a_Name ).getPath();
	}
	
	@BeforeClass
	public static void setUp() throws Exception
	{
		// This is set on a throwaway instance, so the tests rely on the path reaching every FFmpeg
		// made later.
		new FFmpeg().setFFmpeg( "ffmpeg" );
		_Clip = makeClip( "clip.mp4", "3.5" );
		// The space in this name makes the jobs handle a path that contains a space.
		_LongClip = makeClip( "long clip.mp4", "5.2" );
	}
	
	@Test
	public void getDurationReadsEachFileOnOneInstance()
	{
		FFmpeg ffmpeg = new FFmpeg();
		// The 3.5 s and 5.2 s clips read back as 3.0 and 5.0, and one instance reads both.
		assertEquals( 3.0, ffmpeg.getDuration( _Clip ), 0 );
		assertEquals( 5.0, ffmpeg.getDuration( _LongClip ), 0 );
	}
	
	@Test
	public void imageExtractWritesSizedImage() throws Exception
	{
		assertTrue( new FFmpeg().imageExtract( _Clip, 1.5, out( "shot.png" ), "png", "80x60" ) );
		BufferedImage image = ImageIO.read( new File( out( "shot.png" ) ) );
		assertEquals( 80, image.getWidth() );
		assertEquals( 60, image.getHeight() );
	}
	
	@Test
	public void imageExtractFPSWritesNumberedImages()
	{
		// Three files are expected, named by putting _1, _2 and _3 before the extension of the
		// given name.
		assertTrue( new FFmpeg().imageExtractFPS( _Clip, 3, 1, out( "frame.png" ), "png", "80x60" ) );
		for ( int i = 1; i <= 3; i++ )
		{
			assertTrue( new File( out( "frame_" + i + ".png" ) ).isFile() );
		}
	}
	
	@Test
	public void encodingWritesReadableVideo()
	{
		FFmpeg ffmpeg = new FFmpeg();
		assertTrue( ffmpeg.encoding( _Clip, out( "enc.avi" ), "avi", "5", "22050", "160x120" ) );
		assertEquals( 3.0, ffmpeg.getDuration( out( "enc.avi" ) ), 0 );
	}
	
	@Test
	public void encodingSegmentIsShorter()
	{
		FFmpeg ffmpeg = new FFmpeg();
		// The span from 1.0 to 2.5 lasts 1.5 s, which reads back as 1.0.
		assertTrue( ffmpeg.encoding( _Clip, out( "part.mp4" ), "mp4", "5", "22050", "160x120", 1.0, 2.5 ) );
		assertEquals( 1.0, ffmpeg.getDuration( out( "part.mp4" ) ), 0 );
	}
	
	@Test
	public void checkedMistakesGiveFalse()
	{
		FFmpeg ffmpeg = new FFmpeg();
		// The mkv format is refused, and no output file is created.
		assertFalse( ffmpeg.encoding( _Clip, out( "bad.mkv" ), "mkv", "5", "22050", "160x120" ) );
		assertFalse( new File( out( "bad.mkv" ) ).exists() );
		assertFalse( ffmpeg.imageExtractFPS( _Clip, 3, 1, out( "nodot" ), "png", "80x60" ) );
		
		// Without a usable program path, every job must fail quietly.
		ffmpeg.setFFmpeg( "" );
		try
		{
			assertEquals( 0, ffmpeg.getDuration( _Clip ), 0 );
			assertFalse( ffmpeg.imageExtract( _Clip, 1.5, out( "none.png" ), "png", "80x60" ) );
			assertFalse( ffmpeg.imageExtractFPS( _Clip, 3, 1, out( "none.png" ), "png", "80x60" ) );
			assertFalse( ffmpeg.encoding( _Clip, out( "none.avi" ), "avi", "5", "22050", "160x120" ) );
			assertFalse( ffmpeg.encoding( _Clip, out( "none.mp4" ), "mp4", "5", "22050", "160x120", 1.0, 2.5 ) );
		}
		finally
		{
			// This is restored because the path setting is shared with the other tests.
			ffmpeg.setFFmpeg( "ffmpeg" );
		}
	}
}
