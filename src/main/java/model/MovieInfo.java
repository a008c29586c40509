/*
 * Holds a movie's detail fields as plain strings copied from the constructor. Values such as the
 * rating, run time and release date stay text.
 */
package model;

/**
 * The "info" part of the panel's get_vod_info answer.
 */
public class MovieInfo {
    public String tmdbId;
    public String name;
    public String movieImage;
    public String releaseDate;
    public String runTime;
    public String youtubeTrailer;
    public String director;
    public String cast;
    public String plot;
    public String genre;
    public String rating;

    /**
     * Arguments are stored in the order given. All eleven are strings, so swapping two of them
     * still compiles and silently mixes up the fields.
     */
    public MovieInfo(String tmdbId, String name, String movieImage, String releaseDate, String runTime, String youtubeTrailer,
                     String director, String cast, String plot, String genre, String rating) {
        this.tmdbId = tmdbId;
        this.name = name;
        this.movieImage = movieImage;
        this.releaseDate = releaseDate;
        this.runTime = runTime;
        this.youtubeTrailer = youtubeTrailer;
        this.director = director;
        this.cast = cast;
        this.plot = plot;
        this.genre = genre;
        this.rating = rating;
    }
}
