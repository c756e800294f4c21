package com.video.pets.main.model;

public interface StarType {
    int ACTOR_TYPE = 1;//演员
    int DIRECTORS_TYPE = 1 << 1;//导演
    int WRITERS_TYPE = 3;//编剧
}
