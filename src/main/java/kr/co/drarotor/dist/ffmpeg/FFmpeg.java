package kr.co.drarotor.dist.ffmpeg;

import kr.co.drarotor.dist.params.ParamItems;
import kr.co.drarotor.dist.params.ParamsService;
import kr.co.drarotor.dist.utils.CommandExecute;
import kr.co.drarotor.dist.utils.SimpleUtils;

public class FFmpeg extends CommandExecute
{
	/**
	 * Static, so setting it on any instance changes every instance; while it is empty, each method
	 * returns false or 0 without running anything.
	 */
	private static String FFMPEG_EXE = "";
	
	public void setFFmpeg(String ffmpeg_exe) {
		FFmpeg.FFMPEG_EXE = ffmpeg_exe;
	}

	public boolean imageExtract(String videoFilePath, double position, String imageFilePath, String imageCodec, String imageSize)
	{
		try
		{
			if ( FFMPEG_EXE.isEmpty() )
			{
				return false;
			}
			
			//초 단위 위치를 문자열로 변환한다. (FFMPEG은 초 단위)
			String strTime = new Double(position).toString();
			
			//파라미터를 설정한다.
			// init must run before the valued addParam calls; otherwise every check returns
			// PARAM_NOEXIST and those flags are dropped.
			ParamsService iParams = new ImageExtractParams();
			
			//초기화
			iParams.init();
			
			//커맨드 추가
			iParams.addParam( FFMPEG_EXE );
						
			//파라미터 추가
			iParams.addParam("-i", videoFilePath);
			iParams.addParam("-an");
			// strTime is never empty, so the "0" default only applies if that changes; e.g. 12.5
			// gives "-ss 12.5".
			iParams.addParam("-ss", strTime, "0");
			iParams.addParam("-vframes", "1");		
			iParams.addParam("-r", "1");
			iParams.addParam("-s", imageSize);
			iParams.addParam("-y");
			iParams.addParam("-vcodec", imageCodec );
			// The output path goes last.
			iParams.addParam( imageFilePath );
		
			// 실행을 위한 커맨드 구성
			_COMMANDS = iParams.toStringArray();
			
			super.exec();
			
			// Only exit code 0 counts as success; any exception also gives false.
			if( _RESULT == 0 )
			{	
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch(Exception ex)
		{
			return false;
		}
	}
	
	
	/**
	 * Reads the duration in seconds from the output of "-i"; gives 0 when no Duration line is
	 * found or parsing fails.
	 */
	public double getDuration(String videoFilePath)
	{
		try
		{
			if ( FFMPEG_EXE.isEmpty() )
			{
				return 0;
			}
			
			String res = "";
			double duration = 0;
			
			//FFmpeg.exe -i
			String[] commands =
				{
					FFMPEG_EXE,
					"-i",
					videoFilePath										
				};
			
			_COMMANDS = commands;
			
			super.exec();
		
			
			//Duration 을 찾아서 그부분을 string 으로 만든다.
			for ( String sLine : _RESPONSE )
			{
				if ( sLine.contains("Duration:") )
				{
					sLine = sLine.replaceFirst( "Duration: ", "");
					sLine = sLine.trim();
					// Keeps the 11-character "HH:MM:SS.xx" form, e.g. "00:01:23.45, start: ..."
					// gives "00:01:23.45"; a shorter line throws and gives 0.
					res = sLine.substring(0, 11 );
					break;
				}
			}
			
			//Duration 을 초 단위로 변환한다.
			if ( (res != null) && (!res.isEmpty()) )
			{						
				if ( res.indexOf(res) != -1 )
				{
					//소수점 이하 삭제
					res = res.substring(0, res.lastIndexOf("."));
				}

				// "00:01:23.45" is cut to "00:01:23" first, so fractions of a second are dropped.
				duration = SimpleUtils.timeToSeconds(res);
			}
			
			return duration;
		} 
		catch(Exception ex)
		{
			return 0;
		}
	}
	
	
	public boolean encoding(String orgFilePath, String tarFilePath, String tarformat, String videoQuality, String audioRate, String videoSize )
	{
		try
		{
			if ( FFMPEG_EXE.isEmpty() )
			{
				return false;
			}
			
			//파라미터를 설정한다.
			ParamsService iParams = new EncodingParams();
			
			//초기화
			iParams.init();
			
			//커맨드 추가
			iParams.addParam( FFMPEG_EXE );
						
			//파라미터 추가
			iParams.addParam("-i", orgFilePath);				
			 // Only the -f check can stop the call; other values that fail their check are just
			 // left out of the command.
			 int i = iParams.addParam("-f", tarformat );
			 //param 체크이 실패하면 인코딩에 필요한 파라미터가 뭔가 잘못됨
			 if ( i != ParamItems.PARAM_CHECK_OK )
		        {
		            return false;
		        }			
			// -s and -ar accept any non-empty value; an empty one omits the flag entirely.
			iParams.addParam("-s", videoSize);  
			iParams.addParam("-qscale", videoQuality);
			iParams.addParam("-ar", audioRate);
			iParams.addParam("-y");
			iParams.addParam("-stats");
			iParams.addParam( tarFilePath );
		
			// 실행을 위한 커맨드 구성
			_COMMANDS = iParams.toStringArray();
			
			super.exec();
			
			if( _RESULT == 0 )
			{	
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch(Exception ex)
		{
			return false;
		}
	}
	
	

	public boolean encoding(String orgFilePath, String tarFilePath, String tarformat, String videoQuality, String audioRate, String videoSize, double startTime, double endTime )
	{
		try
		{
			if ( FFMPEG_EXE.isEmpty() )
			{
				return false;
			}
			
			String sTime = new Double(startTime).toString();
			
			String eTime = new Double(endTime).toString();
			
			//파라미터를 설정한다.
			ParamsService iParams = new EncodingParams();
			
			//초기화
			iParams.init();
			
			//커맨드 추가
			iParams.addParam( FFMPEG_EXE );
						
			//파라미터 추가
			iParams.addParam("-i", orgFilePath);				
			 int i = iParams.addParam("-f", tarformat );
			 //param 체크이 실패하면 인코딩에 필요한 파라미터가 뭔가 잘못됨
			 if ( i != ParamItems.PARAM_CHECK_OK )
		        {
		            return false;
		        }			
			 // e.g. startTime 5 and endTime 20 give "-ss 5.0 -to 20.0", placed after -f.
			 iParams.addParam("-ss", sTime);
			 iParams.addParam("-to", eTime);
			iParams.addParam("-s", videoSize);  
			iParams.addParam("-qscale", videoQuality);
			iParams.addParam("-ar", audioRate);
			iParams.addParam("-y");
			iParams.addParam("-stats");
			iParams.addParam( tarFilePath );
		
			// 실행을 위한 커맨드 구성
			_COMMANDS = iParams.toStringArray();
			
			super.exec();
			
			if( _RESULT == 0 )
			{	
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch(Exception ex)
		{
			return false;
		}
	}
	
	public boolean imageExtractFPS(String videoFilePath, double duration, double section, String imageFilePath, String imageCodec, String imageSize)
	{
		try
		{
			if ( FFMPEG_EXE.isEmpty() )
			{
				return false;
			}
			
			//Total 재생시간(초)을 문자열로 변환
			String dr = new Double(duration).toString();
			
			//추출 간격(초)을 문자열로 변환
			String sc = new Double(section).toString();
			
			//파일명과 파일확장자를 분리
			String sPath = imageFilePath.substring(0, imageFilePath.lastIndexOf("."));
			// A path with no "." makes lastIndexOf return -1 and substring throw, so the call
			// returns false.
			String sExt = imageFilePath.substring(imageFilePath.lastIndexOf(".")+1);
			
			//파라미터를 설정한다.
			ParamsService iParams = new ImageExtractParams();
			
			//초기화
			iParams.init();
			
			//커맨드 추가
			iParams.addParam( FFMPEG_EXE );
						
			//파라미터 추가
			iParams.addParam("-i", videoFilePath);
			iParams.addParam("-an");
			iParams.addParam("-t", dr);		
			// e.g. section 10 gives "fps=1/10.0", one frame every 10 seconds.
			iParams.addParam("-vf", "fps=1/"+sc);
			iParams.addParam("-s", imageSize);
			iParams.addParam("-y");
			iParams.addParam("-vcodec", imageCodec );
			// "shot.png" becomes "shot_%d.png"; "%d" is replaced by a number for each frame.
			iParams.addParam( sPath+"_%d."+sExt );
		
			// 실행을 위한 커맨드 구성
			_COMMANDS = iParams.toStringArray();
			
			super.exec();
			
			if( _RESULT == 0 )
			{	
				return true;
			}
			else
			{
				return false;
			}
		} 
		catch(Exception ex)
		{			
			return false;
		}
	}
	
}
