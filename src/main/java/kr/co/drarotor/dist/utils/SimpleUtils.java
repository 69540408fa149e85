package kr.co.drarotor.dist.utils;

public class SimpleUtils
{
	//a_From 부터 a_To 까지의 정수를 문자열 배열로 만든다. (양 끝 포함)
	public static String[] rangeToStringArray( int a_From, int a_To )
	{
		String[] items = new String[a_To - a_From + 1];
		
		for ( int i = 0; i < items.length; i++ )
		{
			items[i] = String.valueOf( a_From + i );
		}
		
		return items;
	}
	
	//HH:MM:SS 형식의 시간을 초 단위로 변환한다.
	public static double timeToSeconds( String a_Time )
	{
		String[] parts = a_Time.split( ":" );
		
		return Integer.parseInt( parts[0] ) * 3600 + Integer.parseInt( parts[1] ) * 60 + Integer.parseInt( parts[2] );
	}
}
